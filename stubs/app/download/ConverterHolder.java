// Stand-in for a library object holding a callback
package app.download;

public class ConverterHolder {
    public Callback callback;

    public interface Callback {
        void send(Object value) throws Exception;
    }
}
