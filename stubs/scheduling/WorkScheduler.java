// Stand-in for WorkManager's GreedyScheduler (launcher: its WorkLauncher)
package scheduling;

public class WorkScheduler {
    public Object launcher;
}
