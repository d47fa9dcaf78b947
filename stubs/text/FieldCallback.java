// Stand-in for a Compose text-field callback (value changed, IME action)
package text;

public interface FieldCallback {
    void onValue(Object value);
}
