// Stand-in for Compose's VelocityTracker1D
package tracking;

public class AxisTracker {
}
