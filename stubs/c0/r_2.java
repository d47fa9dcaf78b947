// Stand-in for Compose's Composer: a small slot tree (groups by position and key) with remembered slots
package c0;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class r_2 {

    private static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        final r0_2 scope = new r0_2();
        boolean inserting = true;
        int slot;
        int child;

        Group(int key) {
            this.key = key;
        }
    }

    private final Group root = new Group(0);
    private final ArrayDeque<Group> stack = new ArrayDeque<>();
    private Group current = root;
    // Values provided for composition locals.
    public final HashMap<Object, Object> y = new HashMap<>();
    // Nodes emitted by the composition, in order.
    public final ArrayList<Object> z = new ArrayList<>();

    // startRestartGroup
    public void Y(int key) {
        Group group;
        if (current.child < current.children.size() && current.children.get(current.child).key == key) {
            group = current.children.get(current.child);
        } else {
            group = new Group(key);
            current.children.add(current.child, group);
        }
        current.child++;
        stack.push(current);
        current = group;
        group.slot = 0;
        group.child = 0;
    }

    // endRestartGroup
    public r0_2 r() {
        Group done = current;
        done.inserting = false;
        current = stack.pop();
        if (current == root) {
            root.child = 0;
        }
        return done.scope;
    }

    private Object nextSlot() {
        if (current.slot < current.slots.size()) {
            return current.slots.get(current.slot++);
        }
        current.slots.add(m_2.a);
        current.slot++;
        return m_2.a;
    }

    // changed
    public boolean f(Object value) {
        Object previous = nextSlot();
        if (!Objects.equals(previous, value)) {
            current.slots.set(current.slot - 1, value);
            return true;
        }
        return false;
    }

    // changedInstance
    public boolean h(Object value) {
        Object previous = nextSlot();
        if (previous != value) {
            current.slots.set(current.slot - 1, value);
            return true;
        }
        return false;
    }

    public boolean g(boolean value) {
        return f(value);
    }

    public boolean d(int value) {
        return f(value);
    }

    // shouldExecute
    public boolean N(int flags, boolean parametersChanged) {
        return parametersChanged || current.inserting;
    }

    // rememberedValue
    public Object K() {
        return nextSlot();
    }

    // updateRememberedValue
    public void g0(Object value) {
        current.slots.set(current.slot - 1, value);
    }

    // skipToGroupEnd: the group's slots and children stay as they are
    public void Q() {
    }

    // startDefaults
    public void S() {
    }

    // endDefaults
    public void q() {
    }

    // defaultsInvalid
    public boolean x() {
        // Always false here, while Compose reports true when default arguments must be computed
        // again, as on first composition or after a provider changes.
        return false;
    }

    // consume(CompositionLocal)
    public Object j(Object local) {
        // A local with no provided value throws here, while Compose falls back to the local's
        // default value.
        if (!y.containsKey(local)) {
            throw new IllegalStateException("CompositionLocal " + local + " not present");
        }
        return y.get(local);
    }
}
