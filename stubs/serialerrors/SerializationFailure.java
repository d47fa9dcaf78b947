// Stand-in for kotlinx-serialization's JsonException
package serialerrors;

public class SerializationFailure extends kotlinx.serialization.SerializationException {
    public SerializationFailure(String message) {
        super(message);
    }
}
