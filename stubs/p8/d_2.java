// Stand-in for Flutter's BinaryMessenger.BinaryMessageHandler
package p8;

import java.nio.ByteBuffer;

public interface d_2 {
    void h(ByteBuffer message, g8.g_2 reply);
}
