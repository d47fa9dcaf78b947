// Stand-in for a library observed value holder
package receivers;

public class ObservedState {
    public Object current;
}
