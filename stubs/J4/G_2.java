// Stand-in for WorkManager's Operation (the work here is done when it returns)
package J4;

public final class G_2 {
}
