// Stand-in for Compose's WindowInsetsRulers helpers (b: the ruler types; a: provide one ruler's values)
package androidx.compose.ui.layout;

public final class b_2 {
    public static layout.InsetsType[] b = new layout.InsetsType[0];

    public static void a(node.RulerScope scope, Object rulers, Object insets, int width, int height) {
        scope.provide(rulers, ((android.graphics.Rect) insets).left);
    }
}
