// Stand-in for AndroidX Lifecycle's LifecycleRegistry (e: handleLifecycleEvent; event: the last one handled)
package androidx.lifecycle;

public class v_2 {
    public m_2 event;
    public n_2 c = n_2.INITIALIZED;
    public final java.util.List<Object> observers = new java.util.ArrayList<>();

    public void a(Object observer) {
        observers.add(observer);
    }

    public void e(m_2 event) {
        this.event = event;
    }
}
