// Stand-in for Compose's weak reference to a text-input connection
package node;

public class WeakEntry extends java.lang.ref.WeakReference<Object> {
    public WeakEntry(Object referent) {
        super(referent);
    }
}
