// Stand-in for Media3's BinarySearchSeeker.TimestampSearchResult
package o3;

public final class h_2 {
    public static final h_2 d = new h_2(-9223372036854775807L, -3, -1);
    public final long a;
    public final int b;
    public final long c;

    public h_2(long timestampToUpdate, int type, long bytePositionToUpdate) {
        this.a = timestampToUpdate;
        this.b = type;
        this.c = bytePositionToUpdate;
    }
}
