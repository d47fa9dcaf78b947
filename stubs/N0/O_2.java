// Stand-in for Compose's IntrinsicMeasureScope
package N0;

public interface O_2 {
}
