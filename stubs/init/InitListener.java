// Stand-in for EmojiCompat's InitCallback
package init;

public abstract class InitListener {
    public void onInitialized() {
    }

    public void onFailed() {
    }
}
