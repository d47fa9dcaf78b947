// Stand-in for Glance's Alignment.Center
package layout;

public final class Alignments {
    public static final Object center = new Object();
}
