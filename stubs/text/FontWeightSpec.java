// Stand-in for Glance's FontWeight
package text;

public final class FontWeightSpec {
}
