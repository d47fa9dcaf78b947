// Stand-in for Flutter's BasicMessageChannel
package C7;

public class j_2 {
    private final p8.f messenger;
    private final String name;
    private final p8.l codec;
    private final com.google.gson.internal.f taskQueue;

    public j_2(p8.f messenger, String name, p8.l codec, com.google.gson.internal.f taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    /** send: the reply (null when nobody answered) comes back decoded. */
    public void send(Object message, o3.s_2 callback) {
        messenger.send(name, codec.encodeMessage(message),
                callback == null ? null : reply -> callback.g(codec.decodeMessage(reply)));
    }

    /** setMessageHandler */
    public void T(p8.b_2 handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null, null);
            return;
        }
        // This records the codec on that messenger, which Flutter's channel does not do.
        if (messenger instanceof com.google.android.material.datepicker.h_2) {
            ((com.google.android.material.datepicker.h_2) messenger).codecs.put(name, codec);
        }
        // A throwing handler reaches the messenger here, while Flutter logs it and replies null.
        messenger.setMessageHandler(name, (message, reply) ->
                handler.h(codec.decodeMessage(message), value -> reply.accept(codec.encodeMessage(value))), taskQueue);
    }
}
