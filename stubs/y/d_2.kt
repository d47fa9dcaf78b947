// Stand-in for Compose's Float.VectorConverter (j) and animation helpers: j(kind, arg) a spring spec,
// c the animate loop that runs an animation on the context's frame clock
package y

import kotlin.coroutines.coroutineContext

class d_2(@JvmField val a: ToVector) {
    class ToVector {
        fun a(value: Float): Any = q_2(value)
    }

    companion object {
        @JvmField
        val j = d_2(ToVector())

        @JvmStatic
        fun j(kind: Int, arg: Any?): k = k()

        @JvmStatic
        suspend fun c(state: l, animation: a0_2, startTimeNanos: Long, block: e4.o_2) {
            val clock = c0.y_2.n(coroutineContext)
            var start = startTimeNanos
            do {
                clock.k { frame ->
                    if (start == Long.MIN_VALUE) start = frame
                    val playTime = frame - start
                    state.value = animation.valueAt(playTime)
                    state.velocity = q_2(animation.velocityAt(playTime))
                    state.finished = animation.isFinishedAt(playTime)
                    block.invoke(state)
                }
            } while (!state.finished)
        }
    }
}
