// Stand-in for Compose's TextLayoutResultProxy (decoration box and inner field at one origin)
package textfield;

public class LayoutProxy {
    public final text.LayoutResult result;

    public LayoutProxy(text.LayoutResult result) {
        this.result = result;
    }

    public long toLayoutPosition(long position) {
        return position;
    }
}
