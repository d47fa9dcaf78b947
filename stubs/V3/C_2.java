// Stand-in for Media3's SectionReader
package V3;

public final class C_2 {
    public final Object a;

    public C_2(Object payloadReader) {
        this.a = payloadReader;
    }
}
