// Stand-in for Flutter's MethodChannel (invokeMethod), with Flutter's standard method codec
package p8;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class p_2 {
    public final f messenger;
    public final String name;

    public p_2(f messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    // invokeMethod: the call is the method name then its arguments; the reply is a success or
    // error envelope, or nothing when Dart has no handler for the method
    public void a(String method, Object arguments, N7.b_2 callback) {
        messenger.send(name, Codec.INSTANCE.encodeCall(method, arguments), reply -> {
            if (callback == null) {
                return;
            }
            if (reply == null || !reply.hasRemaining()) {
                callback.a();
                return;
            }
            reply.order(ByteOrder.nativeOrder());
            Object[] envelope = Codec.INSTANCE.decodeEnvelope(reply);
            if (envelope.length == 1) {
                callback.c(envelope[0]);
            } else {
                callback.b((String) envelope[0], (String) envelope[1], envelope[2]);
            }
        });
    }

    static final class Codec extends l {
        static final Codec INSTANCE = new Codec();

        ByteBuffer encodeCall(String method, Object arguments) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            writeValue(stream, method);
            writeValue(stream, arguments);
            byte[] bytes = stream.toByteArray();
            ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
            buffer.put(bytes);
            return buffer;
        }

        Object[] decodeEnvelope(ByteBuffer buffer) {
            if (buffer.get() == 0) {
                return new Object[]{readValue(buffer)};
            }
            return new Object[]{readValue(buffer), readValue(buffer), readValue(buffer)};
        }
    }
}
