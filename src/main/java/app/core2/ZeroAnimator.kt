/*
 * Moves value toward zero by handing step objects to c0.y_2.n(coroutineContext).k and calling
 * onFinish after each one. The finally block resets startTime, velocity and animating, so a later
 * call can start even after a failure or cancellation.
 */
package app.core2

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class ZeroAnimator(
    factory: y.k,
) {
    @JvmField
    val animatable: y.n0_2 =
        factory.a(y.d_2.j)

    @JvmField
    var startTime: Long = Long.MIN_VALUE
    @JvmField
    var velocity: motion.FloatVector = ZERO_VALUE
    var animating = false

    @JvmField
    var value: Float = 0f

    suspend fun animateToZero(
        onUpdate: (Any?) -> Any?,
        onFinish: () -> Unit,
    ) {
        // A repeated call fails while the earlier one is still running.
        if (animating) {
            E.a_2.c("animateToZero called while previous animation is running")
        }
        // Without an o0.c_2.M element in the context the scale is 1; a scale of 0 lets the loop
        // run one step at most.
        val durationScale: Float = coroutineContext[o0.c_2.M]?.w() ?: 1f
        animating = true
        try {
            do {
                if (abs(value) < 0.01f) {
                    break
                }

                val step = AnimationStepLambda(this, durationScale, onUpdate)
                c0.y_2.n(coroutineContext).k(step)
                onFinish()
            } while (durationScale != 0f)

            // A final A.D_2 step runs whenever value is left nonzero, whether the loop ended below
            // 0.01 or stopped after a scale-0 step.
            if (abs(value) == 0f) {
                return
            }
            val step = A.D_2(5, this, onUpdate)
            c0.y_2.n(coroutineContext).k(step)
            onFinish()
        } finally {
            startTime = Long.MIN_VALUE
            velocity = ZERO_VALUE
            animating = false
        }
    }

    companion object {
        @JvmField
        val ZERO_VALUE = motion.FloatVector(0f)
    }
}
