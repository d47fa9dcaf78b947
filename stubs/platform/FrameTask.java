// Stand-in for Compose's frame callback
package platform;

public interface FrameTask extends android.view.Choreographer.FrameCallback {
}
