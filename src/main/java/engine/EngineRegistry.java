package engine;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the Flutter engines that hold the background worker lock; the worker is enqueued only
 * when none does.
 */
public final class EngineRegistry {
    public static final AtomicInteger activeCount = new AtomicInteger();
}
