// Stand-in for Compose's OffsetProvider (a() gives the packed Offset)
package V;

public interface l {
    long a();
}
