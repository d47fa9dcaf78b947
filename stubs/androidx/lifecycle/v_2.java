// Stand-in for AndroidX Lifecycle's LifecycleRegistry (e: handleLifecycleEvent; event: the last one handled)
package androidx.lifecycle;

public class v_2 {
    public m_2 event;

    public void e(m_2 event) {
        this.event = event;
    }
}
