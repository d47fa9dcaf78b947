// Stand-in for Flutter's BinaryMessenger
package p8;

import java.nio.ByteBuffer;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public interface f {
    /** makeBackgroundTaskQueue */
    com.google.gson.internal.f c();

    /**
     * Replies come back through a Consumer here, where Flutter's BinaryMessenger passes a
     * BinaryReply.
     */
    void send(String channel, ByteBuffer message, Consumer<ByteBuffer> reply);

    void setMessageHandler(String channel, BiConsumer<ByteBuffer, Consumer<ByteBuffer>> handler,
            com.google.gson.internal.f taskQueue);
}
