// Stand-in for Compose's Density
package l1;

public interface c_2 {
}
