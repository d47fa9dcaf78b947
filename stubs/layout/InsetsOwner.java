// Stand-in for Compose's window-insets ruler node
package layout;

public class InsetsOwner {
    public State state;

    public static class State {
        public collection.ElementList activeTypes;
        public collection.ElementList cutoutBounds;
        public java.util.List<Object> cutoutRulers;
    }
}
