package app.alextran.immich;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Pixel buffers handed to Dart by pointer. Each pointer is a handle into this registry until it is
 * freed.
 */
public final class NativeBuffer {
    private static final Map<Long, ByteBuffer> buffers = new ConcurrentHashMap<>();
    private static final AtomicLong nextPointer = new AtomicLong(0x10000);

    public static long allocate(int size) {
        long pointer = nextPointer.getAndAdd(Math.max(16, (size + 15) & ~15));
        buffers.put(pointer, ByteBuffer.allocateDirect(size));
        return pointer;
    }

    /** A view of the buffer's first size bytes, positioned at its start. */
    public static ByteBuffer wrap(long pointer, int size) {
        ByteBuffer buffer = buffers.get(pointer);
        if (buffer == null) {
            throw new IllegalArgumentException("No buffer at " + pointer);
        }
        ByteBuffer view = buffer.duplicate();
        view.clear();
        view.limit(size);
        return view;
    }

    public static void free(long pointer) {
        buffers.remove(pointer);
    }
}
