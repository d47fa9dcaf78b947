// Stand-in for Compose's WrappedComposition content lambda
package platform;

public final class ContentBlock {
    public final CompositionWrapper wrapper;
    public final functions.TwoArgFunction content;
    public final int kind;

    public ContentBlock(CompositionWrapper wrapper, functions.TwoArgFunction content, int kind) {
        this.wrapper = wrapper;
        this.content = content;
        this.kind = kind;
    }
}
