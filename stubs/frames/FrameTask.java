// Stand-in for a library's frame task
package frames;

public abstract class FrameTask {
    public abstract void run();

    public static void execute(FrameTask task) {
        task.run();
    }
}
