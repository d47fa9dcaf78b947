// Stand-in for AndroidX core's Consumer
package callbacks;

public interface Receiver {
    void accept(Object value);
}
