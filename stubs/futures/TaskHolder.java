// Stand-in for a settable future (complete throws IllegalStateException when already done)
package futures;

public abstract class TaskHolder {
    public abstract void complete(Object value);
}
