// Stand-in for Compose's Interaction
package D;

public interface j_2 {
}
