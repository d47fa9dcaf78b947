// Stand-in for Compose's MonotonicFrameClock (k is withFrameNanos), with a clock that ticks every 16 ms
package c0

import kotlin.coroutines.CoroutineContext

interface FrameClock : CoroutineContext.Element {
    suspend fun k(onFrame: (Long) -> Any?): Any?

    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<FrameClock>
}

class TickingFrameClock(private val frameNanos: Long = 16_000_000L) : FrameClock {
    var frameTimeNanos = 0L

    override suspend fun k(onFrame: (Long) -> Any?): Any? {
        kotlinx.coroutines.yield()
        frameTimeNanos += frameNanos
        return onFrame(frameTimeNanos)
    }
}
