// Stand-in for AndroidX Lifecycle's Lifecycle.State
package androidx.lifecycle;

public enum n_2 {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
