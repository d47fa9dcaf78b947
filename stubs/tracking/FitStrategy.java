// Stand-in for Compose's VelocityTracker.Strategy
package tracking;

public enum FitStrategy {
    Lsq2
}
