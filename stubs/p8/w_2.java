// Stand-in for Flutter's message buffer helpers
package p8;

import java.nio.ByteBuffer;

public final class w_2 {
    // rewinds a message for another read
    public static void c(ByteBuffer buffer) {
        if (buffer != null) {
            buffer.rewind();
        }
    }
}
