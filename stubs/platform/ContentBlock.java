// Stand-in for Compose's WrappedComposition content lambda
package platform;

public final class ContentBlock {
    public final CompositionWrapper wrapper;
    public final kotlin.jvm.functions.Function2 content;
    public final int kind;

    public ContentBlock(CompositionWrapper wrapper, kotlin.jvm.functions.Function2 content, int kind) {
        this.wrapper = wrapper;
        this.content = content;
        this.kind = kind;
    }
}
