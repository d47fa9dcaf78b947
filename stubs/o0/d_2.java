// Stand-in for Compose's Alignment
package o0;

public interface d_2 {
}
