// Stand-in for Compose's Composition
package composer;

public interface ContentHost {
    void setContent(composable.ComposableLambda content);
}
