// Stand-in for kotlinx.coroutines' Job() factory
package tasks;

public final class Tasks {
    public static Task newTask() {
        return new Task(kotlinx.coroutines.JobKt.Job(null));
    }
}
