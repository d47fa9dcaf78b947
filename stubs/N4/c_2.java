// Stand-in for WorkManager's ConstraintsState
package N4;

public class c_2 {
}
