/*
 * Builds one p8.l subclass lazily, on first access of codec. BackgroundWorkerSettings is written
 * as a type byte followed by a field list and read back the same way, and every other type goes to
 * the superclass.
 */
package worker;

import background.BackgroundWorkerSettings;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

/**
 * BackgroundWorkerFgHostApi's codec: BackgroundWorkerSettings travels as type 129, a list of
 * requiresCharging and minimumDelaySeconds.
 */
public final class BackgroundWorkerFgHolder {
    public static final kotlin.Lazy codec = kotlin.LazyKt.lazy(() -> new p8.l() {
        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            // Compared as (byte) 129 because Java bytes are signed and 129 arrives as -127.
            if (type == (byte) 129) {
                List<?> fields = (List<?>) readValue(buffer);
                // The delay is read as any Number and widened, so an Integer 30 becomes 30L.
                return new BackgroundWorkerSettings((Boolean) fields.get(0), ((Number) fields.get(1)).longValue());
            }
            return super.readValueOfType(type, buffer);
        }

        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof BackgroundWorkerSettings) {
                BackgroundWorkerSettings settings = (BackgroundWorkerSettings) value;
                stream.write(129);
                writeValue(stream, Arrays.asList(settings.getRequiresCharging(), settings.getMinimumDelaySeconds()));
                return;
            }
            super.writeValue(stream, value);
        }
    });
}
