// Stand-in for Room's ForeignKeyWithSequence (ordered by id, then sequence)
package k4;

public final class h_2 implements Comparable<h_2> {
    public final int y;
    public final int z;
    public final String A;
    public final String B;

    public h_2(int id, int sequence, String from, String to) {
        this.y = id;
        this.z = sequence;
        this.A = from;
        this.B = to;
    }

    @Override
    public int compareTo(h_2 other) {
        int byId = Integer.compare(y, other.y);
        return byId != 0 ? byId : Integer.compare(z, other.z);
    }
}
