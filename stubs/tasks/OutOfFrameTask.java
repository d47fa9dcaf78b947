// Stand-in for a task Compose's AndroidComposeView runs on its out-of-frame executor
package tasks;

public interface OutOfFrameTask {
    void invoke();
}
