// Stand-in for Media3's SectionPayloadReader
package V3;

public interface B_2 {
    void b(U2.E_2 timestampAdjuster, o3.p_2 output, G_2 idGenerator);

    void c(U2.t_2 sectionData);
}
