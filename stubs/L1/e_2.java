// Stand-in for AndroidX's TextDirectionHeuristicsCompat.TextDirectionAlgorithm
package L1;

public interface e_2 {
}
