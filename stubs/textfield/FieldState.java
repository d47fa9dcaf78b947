// Stand-in for Compose's LegacyTextFieldState
package textfield;

public class FieldState {
    public final Core core = new Core();
    public LayoutProxy layoutProxy;

    public LayoutProxy layoutProxy() {
        return layoutProxy;
    }

    public static class Core {
        public text.AnnotatedText text;
    }
}
