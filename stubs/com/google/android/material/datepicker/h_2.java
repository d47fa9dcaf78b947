// Stand-in for Flutter's DartMessenger (the engine's BinaryMessenger), merged with other small classes
package com.google.android.material.datepicker;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class h_2 implements p8.f {
    public final Map<String, BiConsumer<ByteBuffer, Consumer<ByteBuffer>>> handlers = new ConcurrentHashMap<>();
    public final Map<String, p8.l> codecs = new ConcurrentHashMap<>();
    private final Map<String, com.google.gson.internal.f> queues = new ConcurrentHashMap<>();

    public h_2() {
    }

    /** Merged kinds; kind 29 holds the auth-tab launch intent. */
    public int kind;
    public Object value;

    public h_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public com.google.gson.internal.f c() {
        // Each queue here gets its own daemon thread, whereas Flutter's background queues share
        // one executor pool.
        return new com.google.gson.internal.f(Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "flutter-task-queue");
            thread.setDaemon(true);
            return thread;
        }));
    }

    @Override
    public void setMessageHandler(String channel, BiConsumer<ByteBuffer, Consumer<ByteBuffer>> handler,
            com.google.gson.internal.f taskQueue) {
        if (handler == null) {
            handlers.remove(channel);
            queues.remove(channel);
            return;
        }
        handlers.put(channel, handler);
        if (taskQueue != null) {
            queues.put(channel, taskQueue);
        } else {
            queues.remove(channel);
        }
    }

    /** A message with no handler is answered with null, as the engine does. */
    @Override
    public void send(String channel, ByteBuffer message, Consumer<ByteBuffer> reply) {
        // Sends loop back to handlers registered on this side; Flutter's messenger delivers them
        // to Dart instead.
        BiConsumer<ByteBuffer, Consumer<ByteBuffer>> handler = handlers.get(channel);
        Consumer<ByteBuffer> callback = reply != null ? reply : ignored -> { };
        if (handler == null) {
            callback.accept(null);
            return;
        }
        com.google.gson.internal.f queue = queues.get(channel);
        if (queue != null) {
            queue.executor.execute(() -> handler.accept(message, callback));
        } else {
            handler.accept(message, callback);
        }
    }
}
