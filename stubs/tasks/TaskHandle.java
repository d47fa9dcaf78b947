// Stand-in for a library task handle (Cronet's observation-task finish hook; WorkManager's processor holder)
package tasks;

public abstract class TaskHandle {
    public Object owner;

    public abstract void finish();
}
