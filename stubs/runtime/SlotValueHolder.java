// Stand-in for Compose's RememberObserverHolder
package runtime;

public class SlotValueHolder {
    public Object value;
}
