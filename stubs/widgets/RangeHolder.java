// Stand-in for Compose's selection-range state holder
package widgets;

public class RangeHolder {
    public final composer.MutableValue range = new composer.MutableValue();
}
