// Stand-in for Compose's inset rulers (current and maximum)
package layout;

public class InsetsRulers implements InsetsType {
    public Object current;
    public Object maximum;
}
