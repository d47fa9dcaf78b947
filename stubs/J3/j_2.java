// Stand-in for Media3's TsExtractor.PmtReader
package J3;

public final class j_2 {
    public final V3.E_2 a;
    public final int b;

    public j_2(V3.E_2 extractor, int pid) {
        this.a = extractor;
        this.b = pid;
    }
}
