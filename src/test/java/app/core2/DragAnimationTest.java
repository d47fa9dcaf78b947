/*
 * Calls the suspend APIs of the drag, animation and scroll types from Java. Each call runs inside
 * runBlocking, with a TickingFrameClock (and sometimes density or duration-scale elements) in the
 * context. Hand-made ContinuationImpl instances act as completions. The resume helper starts one
 * specific continuation class directly, with its spilled fields set, so the test can check which
 * state each one carries forward. The MultiStepLambda frame handlers are called synchronously with
 * a prepared AnimationStep or a frame time, then the test reads the refs and states they update.
 */
package app.core2;

import kotlin.jvm.functions.Function1;
import static org.junit.Assert.*;

import c0.TickingFrameClock;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import mutation.MutationPriority;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Dragging within 0..200, an animation to rest on a ticking frame clock, animated scroll steps.
@RunWith(RobolectricTestRunner.class)
public class DragAnimationTest {
    /**
     * Blocks until the body's suspend call completes. The context elements are what the code under
     * test finds when it waits for frames or reads scales.
     */
    static Object run(CoroutineContext context, Function2<CoroutineScope, Continuation<? super Object>, Object> body) throws InterruptedException {
        return BuildersKt.runBlocking(context, body);
    }

    static kotlin.coroutines.jvm.internal.ContinuationImpl step(Continuation<? super Object> completion) {
        // Gives the suspend callee a continuation it can suspend on. A failure result is rethrown,
        // so an exception surfaces from runBlocking instead of being passed along as a value.
        return new kotlin.coroutines.jvm.internal.ContinuationImpl((Continuation<Object>) completion) {
            @Override
            public Object invokeSuspend(Object result) {
                kotlin.ResultKt.throwOnFailure(result);
                return result;
            }
        };
    }

    // A completion that also passes where a continuation is typed kotlin.coroutines.Continuation.
    static final class Done extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        Done(Continuation<? super Object> completion) {
            super((Continuation<Object>) completion);
        }

        @Override
        public Object invokeSuspend(Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            return result;
        }
    }

    // Resumes the continuation made for the completion with a value, as a dispatcher would.
    static Object resume(CoroutineContext context, java.util.function.Function<Done, kotlin.coroutines.jvm.internal.ContinuationImpl> make, Object value) throws InterruptedException {
        // The continuation under test gets Done as its completion and is resumed at once with the
        // given value. Returning the suspended marker makes runBlocking wait until Done completes,
        // so run returns whatever that continuation finally produced.
        return run(context, (scope, cont) -> {
            make.apply(new Done(cont)).resumeWith(value);
            return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        });
    }

    /**
     * Records each delta it is handed and returns Unit, as a Kotlin lambda with no result would.
     */
    static Function1 collect(List<Float> into) {
        return new Function1() {
            @Override
            public Object invoke(Object delta) {
                into.add((Float) delta);
                return Unit.INSTANCE;
            }
        };
    }

    @Test
    public void dragConsumesWithinBoundsAndTracksDirection() throws Exception {
        float[] offset = {0f};
        DragState state = new DragState(new Function1() {
            @Override
            public Object invoke(Object delta) {
                // Clamps the offset to 0..200 and returns the part of the delta actually applied.
                // NaN must never reach this, because Math.min and Math.max would turn the offset
                // into NaN.
                float next = Math.max(0f, Math.min(200f, offset[0] + (Float) delta));
                float used = next - offset[0];
                offset[0] = next;
                return used;
            }
        });
        List<Float> used = new ArrayList<>();
        boolean[] during = new boolean[1];
        run(new TickingFrameClock(), (scope, cont) -> state.drag(MutationPriority.UserInput, (mapper, c) -> {
            during[0] = state.isDragInProgress();
            used.add(mapper.transform(150f));
            used.add(mapper.transform(100f));
            // From 0, 150 is fully used and 100 more only uses 50 to hit 200. NaN yields 0 and
            // leaves the offset at 200, unlike IdentityMapper, which passes NaN through.
            used.add(mapper.transform(Float.NaN));
            return Unit.INSTANCE;
        }, step(cont)));
        assertTrue(during[0]);
        assertFalse(state.isDragInProgress());
        assertEquals(List.of(150f, 50f, 0f), used);
        assertEquals(200f, offset[0], 0f);
        assertEquals(true, state.isForward.getValue());
        // dispatchDelta goes straight to onDelta: clamped at 0, flags untouched
        assertEquals(-200f, state.dispatchDelta(-500f), 0f);
        assertEquals(true, state.isForward.getValue());
        assertTrue(Float.isNaN(new IdentityMapper().transform(Float.NaN)));
    }

    @Test
    public void animateToZeroRestsOverSeveralFrames() throws Exception {
        ZeroAnimator animator = new ZeroAnimator(new y.k());
        animator.value = 10f;
        List<Float> deltas = new ArrayList<>();
        run(new TickingFrameClock().plus(new UnitDensityElement()),
                (scope, cont) -> animator.animateToZero(collect(deltas), () -> Unit.INSTANCE, cont));
        assertEquals(0f, animator.value, 0f);
        assertTrue(deltas.size() > 3);
        // The deltas add up to 10, the distance from 10 to 0, spread over more than three frames.
        // The second one is positive.
        assertEquals(10f, deltas.stream().reduce(0f, Float::sum), 1e-3f);
        assertTrue(deltas.get(1) > 0f);
        // The start time is back to Long.MIN_VALUE once the animation has finished.
        assertEquals(Long.MIN_VALUE, animator.startTime);

        // a duration scale of 0 jumps to the end in one frame
        animator.value = -4f;
        deltas.clear();
        run(new TickingFrameClock().plus(new o0.c_2() {
            @Override
            public float w() {
                return 0f;
            }
        }), (scope, cont) -> animator.animateToZero(collect(deltas), () -> Unit.INSTANCE, cont));
        assertEquals(0f, animator.value, 0f);
        // At most two deltas are reported.
        assertTrue(deltas.size() <= 2);
    }

    @Test
    public void animatedScrollFeedsItsStepsToTheScope() throws Exception {
        List<Float> steps = new ArrayList<>();
        // The scope returns each delta whole, so every step counts as fully consumed.
        ScrollScope scope = delta -> {
            steps.add(delta);
            return delta;
        };
        ScrollSink sink = new ScrollSink() {
            public boolean isBlocked() {
                return false;
            }

            public l1.q_2 consume(long available) {
                return null;
            }

            public float toDelta(long value) {
                // Reads the low 32 bits of the value as float bits, which is how the 120f target
                // is passed in as a long.
                return Float.intBitsToFloat((int) value);
            }
        };
        kotlin.jvm.internal.Ref.FloatRef acc = new kotlin.jvm.internal.Ref.FloatRef();
        ScrollSyncCoroutine sync = new ScrollSyncCoroutine(sink, Float.floatToRawIntBits(120f), acc);
        run(new TickingFrameClock(), (s, cont) -> sync.invoke(scope, cont));
        assertTrue(steps.size() > 3);
        // Across all the steps, the accumulator reaches the full target of 120.
        assertEquals(120f, acc.element, 1e-3f);
    }

    @Test
    public void scrollFrameStopsOnLeftoverOrTarget() {
        kotlin.jvm.internal.Ref.FloatRef last = new kotlin.jvm.internal.Ref.FloatRef();
        last.element = 10f;
        int[] cancelled = {0};
        motion.AnimationStep frame = new motion.AnimationStep(30f, null, null, () -> cancelled[0]++);
        // all of the delta consumed, target reached at 30
        new MultiStepLambda(last, (DeltaDispatcher) (s, d) -> d, null, (TargetCheck) v -> v >= 30f, 1).invoke(frame);
        assertEquals(30f, last.element, 0f);
        assertEquals(false, frame.runningState.getValue());
        assertEquals(1, cancelled[0]);
        // only part consumed: stops without moving lastState
        frame.valueState.setValue(50f);
        // A delta of 50 − 30 = 20 is only half used, so the leftover stops the frame and cancel
        // runs again.
        new MultiStepLambda(last, (DeltaDispatcher) (s, d) -> d / 2, null, (TargetCheck) v -> false, 1).invoke(frame);
        assertEquals(30f, last.element, 0f);
        assertEquals(2, cancelled[0]);
    }

    @Test
    public void continuationsResumeWhatTheyWereMadeFor() throws Exception {
        // after a frame the animation to rest goes on with the callbacks it spilled
        ZeroAnimator animator = new ZeroAnimator(new y.k());
        animator.value = 6f;
        List<Float> deltas = new ArrayList<>();
        int[] frames = {0};
        assertEquals(Unit.INSTANCE, resume(new TickingFrameClock(), done -> {
            // The animation to rest continues with the spilled delta sink and per-frame action. It
            // goes from 6 to 0, the deltas add up to 6, and the action runs on more than three
            // frames.
            ProcessStepContinuation step = new ProcessStepContinuation(animator, done);
            step.spilledValue = collect(deltas);
            step.spilledAction = () -> frames[0]++;
            return step;
        }, Unit.INSTANCE));
        assertEquals(0f, animator.value, 0f);
        assertEquals(6f, deltas.stream().reduce(0f, Float::sum), 1e-3f);
        assertTrue(frames[0] > 3);

        // after the fling, the post-fling hands back what the fling left of the spilled velocity
        long available = geometry.Offsets.pack(30f, -12f);
        ScrollSink sink = new ScrollSink() {
            public boolean isBlocked() {
                return false;
            }

            public l1.q_2 consume(long velocity) {
                // Consumes a quarter of the velocity: (30, -12) × 0.25 = (7.5, -3).
                return new l1.q_2(geometry.Offsets.times(velocity, 0.25f));
            }

            public float toDelta(long value) {
                return 0f;
            }
        };
        EventWriter connection = new EventWriter(0, sink, true);
        l1.q_2 used = (l1.q_2) resume(new TickingFrameClock(), done -> {
            SuspendContinuation step = new SuspendContinuation(connection, done);
            step.spilledLong = available;
            return step;
        }, Unit.INSTANCE);
        // The result is what the sink left unconsumed: 30 − 7.5 = 22.5 and -12 + 3 = -9.
        assertEquals(geometry.Offsets.pack(22.5f, -9f), used.a);

        // the others re-enter their owner with the resumed value and the state they keep
        SuspendTarget owner = c -> ((MFContinuation) c).labelBits < 0 ? "resumed " + ((MFContinuation) c).result : null;
        assertEquals("resumed 5", resume(new TickingFrameClock(), done -> new MFContinuation(owner, done), 5));
        kotlin.jvm.internal.Ref.FloatRef last = new kotlin.jvm.internal.Ref.FloatRef();
        last.element = 7f;
        // Resuming finishes with the value held in the ref it kept (7).
        assertEquals(7f, resume(new TickingFrameClock(), done -> {
            ScrollContinuation step = new ScrollContinuation(done);
            step.lastValue = last;
            return step;
        }, Unit.INSTANCE));
    }

    @Test
    public void aHigherPriorityDragCancelsTheRunningOne() throws Exception {
        DragState state = new DragState(new Function1() {
            @Override
            public Object invoke(Object delta) {
                return delta;
            }
        });
        kotlinx.coroutines.Job[] first = new kotlinx.coroutines.Job[1];
        boolean[] during = new boolean[1];
        run(new TickingFrameClock(), (scope, cont) -> {
            // The first drag starts undispatched, so it already holds the drag and is suspended in
            // its 60 s delay when the higher-priority drag is requested.
            first[0] = BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.UNDISPATCHED,
                    (s, c) -> state.drag(MutationPriority.UserInput, (mapper, c2) -> kotlinx.coroutines.DelayKt.delay(60_000L, c2), step((Continuation) c)));
            // This drag cancels the first one, so runBlocking returns without waiting out the
            // delay. The flag recorded during the block shows a drag in progress.
            return state.drag(MutationPriority.PreventUserInput, (mapper, c) -> during[0] = state.isDragInProgress(), step(cont));
        });
        assertTrue(first[0].isCancelled());
        assertTrue(during[0]);
        assertFalse(state.isDragInProgress());
    }

    @Test
    public void flingFrameTracksVelocityAndStopsOnLeftover() {
        kotlin.jvm.internal.Ref.FloatRef last = new kotlin.jvm.internal.Ref.FloatRef();
        last.element = 10f;
        kotlin.jvm.internal.Ref.FloatRef velocity = new kotlin.jvm.internal.Ref.FloatRef();
        int[] cancelled = {0};
        // The converter turns a FloatVector back into its float, which is how the frame's velocity
        // is read.
        motion.VectorConverter floats = new motion.VectorConverter(null, new Function1() {
            @Override
            public Object invoke(Object vector) {
                return ((motion.FloatVector) vector).value;
            }
        });
        motion.AnimationStep frame = new motion.AnimationStep(40f, new motion.FloatVector(-300f), floats, () -> cancelled[0]++);
        // From 10 to 40, the delta of 30 is fully consumed. The velocity of -300 is copied into
        // the ref, and cancel is not called.
        new MultiStepLambda(last, (ScrollConsumer) d -> d, velocity, end -> { }).invoke(frame);
        assertEquals(List.of(40f, -300f, 0), List.of(last.element, velocity.element, cancelled[0]));
        // half of the next 20 consumed: cancelled, lastState still moves by the whole delta
        frame.valueState.setValue(60f);
        new MultiStepLambda(last, (ScrollConsumer) d -> d / 2, velocity, end -> { }).invoke(frame);
        // Even though only half of the 20 was consumed, the last value moves to 60 and the frame
        // is cancelled once.
        assertEquals(List.of(60f, false, 1), List.of(last.element, frame.runningState.getValue(), cancelled[0]));
    }

    @Test
    public void infiniteTransitionFramePlaysItsChildrenOnTheScaledClock() {
        motion.LoopingTransition transition = new motion.LoopingTransition();
        motion.ChildAnimation child = new motion.ChildAnimation(transition, new motion.TimedAnimation(100f) {
            public Object valueAt(long nanos) {
                return Math.min(100f, nanos / 1e6f);
            }

            public boolean isFinishedAt(long nanos) {
                return nanos >= 100_000_000L;
            }
        }, 0f);
        transition.animations.add(child);
        kotlin.jvm.internal.Ref.FloatRef scale = new kotlin.jvm.internal.Ref.FloatRef();
        coroutines.TaskScope twice = () -> new o0.c_2() {
            public float w() {
                return 2f;
            }
        };
        // The context source returns a duration scale of 2, so play time advances at half the
        // speed of the frame clock.
        MultiStepLambda frame = new MultiStepLambda(() -> null, transition, scale, twice);
        frame.invoke(1_000_000_000L);
        // The first frame at 1.0 s sets the start time. 80 ms later, the scaled play time is 80 /
        // 2 = 40 ms, so the child's value is 40.
        frame.invoke(1_080_000_000L);
        assertEquals(List.of(40f, true), List.of(child.valueState.getValue(), transition.runningState.getValue()));
        // 200 ms elapsed over a scale of 2 is 100 ms of play time, so the child reaches 100 and
        // finishes. Its transition then stops running.
        frame.invoke(1_200_000_000L);
        assertEquals(List.of(100f, true, false), List.of(child.valueState.getValue(), child.finished, transition.runningState.getValue()));
        // a duration scale of 0 jumps to the end values
        child.valueState.setValue(0f);
        // With a scale of 0, a single frame sets the child from 0 straight to its end value of
        // 100.
        new MultiStepLambda(() -> null, transition, scale, () -> kotlin.coroutines.EmptyCoroutineContext.INSTANCE.plus(new o0.c_2() {
            public float w() {
                return 0f;
            }
        })).invoke(1_300_000_000L);
        assertEquals(100f, child.valueState.getValue());
    }
}
