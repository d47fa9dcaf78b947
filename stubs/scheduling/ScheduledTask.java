// Stand-in for a library's scheduled task
package scheduling;

public interface ScheduledTask {
    void fire();
}
