// Stand-in for AndroidX Lifecycle's Lifecycle.Event
package androidx.lifecycle;

public enum m_2 {
    ON_RESUME,
    ON_PAUSE,
    ON_STOP
}
