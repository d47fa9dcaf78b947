/*
 * Encodes and decodes ConnectionType values inside a codec built on first access: tag byte 129
 * followed by the ordinal written as a long. Any other value or tag goes to the superclass.
 */
package connectivity;

import app.network.ConnectionType;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * ConnectivityApi's codec: a ConnectionType travels as type 129 holding its ordinal.
 */
public final class ConnectivityApi {
    public static final kotlin.Lazy codec = kotlin.LazyKt.lazy(() -> new p8.l() {
        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            if (type == (byte) 129) {
                Object ordinal = readValue(buffer);
                // A missing ordinal decodes to null; otherwise the number indexes the enum's
                // declaration order, so ordinal 1 yields the second constant.
                return ordinal == null ? null : ConnectionType.values()[((Number) ordinal).intValue()];
            }
            return super.readValueOfType(type, buffer);
        }

        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof ConnectionType) {
                stream.write(129);
                writeValue(stream, (long) ((ConnectionType) value).ordinal());
                return;
            }
            super.writeValue(stream, value);
        }
    });
}
