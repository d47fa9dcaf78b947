// Stand-in for Compose's per-type inset animation values
package layout;

public class InsetsValues {
    public Object currentValue;
    public composer.MutableValue visible;
    public Object sourceRulers;
    public Object sourceValue;
    public Object targetRulers;
    public Object targetValue;
    public Object maximumValue;
}
