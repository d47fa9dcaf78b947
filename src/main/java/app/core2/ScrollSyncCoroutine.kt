/*
 * Builds an animation from 0 to sink.toDelta(sync) with a starting velocity of 0 and hands it to
 * y.d_2.c together with a ScrollDeltaBlock that holds the caller's accumulator, sink and scope.
 */
package app.core2

class ScrollSyncCoroutine(
    val sink: ScrollSink,
    val sync: Long,
    val accumulator: kotlin.jvm.internal.Ref.FloatRef,
) {
    suspend operator fun invoke(scope: ScrollScope) {
        val targetValue = sink.toDelta(sync)
        val block = ScrollDeltaBlock(accumulator, sink, scope, 1)
        val spec = y.d_2.j(7, null)
        val converter = y.d_2.j
        val initialValue = 0f
        val initialVelocity = 0f
        val convertToVector = converter.a
        // If converting the velocity yields null, the vector converted from initialValue, passed
        // through c(), is used instead.
        val velocityVector = (convertToVector.a(initialVelocity) as y.q_2?)
            ?: (convertToVector.a(initialValue) as y.q_2).c()
        val animation = y.a0_2(spec, converter, initialValue, targetValue, velocityVector)
        y.d_2.c(
            y.l(converter, initialValue, velocityVector, 56),
            animation,
            Long.MIN_VALUE,
            e4.o_2(6, block),
        )
    }
}
