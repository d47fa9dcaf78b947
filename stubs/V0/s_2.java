// Stand-in for Compose's SemanticsProperties
package V0;

public final class s_2 {
    public static final v_2 m = new v_2("IsTraversalGroup");
    public static final v_2 t = new v_2("HorizontalScrollAxisRange");
    public static final v_2 u = new v_2("VerticalScrollAxisRange");
}
