package app.core2;

import static org.junit.Assert.*;

import c0.TickingFrameClock;
import functions.ResultCallback;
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

// J23: dragging within 0..200, an animation to rest on a ticking frame clock, animated scroll steps.
@RunWith(RobolectricTestRunner.class)
public class DragAnimationTest {
    static Object run(CoroutineContext context, Function2<CoroutineScope, Continuation<? super Object>, Object> body) throws InterruptedException {
        return BuildersKt.runBlocking(context, body);
    }

    static suspend.ContinuationStep step(Continuation<? super Object> completion) {
        return new suspend.ContinuationStep((Continuation<Object>) completion) {
            @Override
            public Object invokeSuspend(Object result) {
                kotlin.ResultKt.throwOnFailure(result);
                return result;
            }
        };
    }

    static ResultCallback collect(List<Float> into) {
        return new ResultCallback() {
            @Override
            public Object apply(Object delta) {
                into.add((Float) delta);
                return Unit.INSTANCE;
            }
        };
    }

    @Test
    public void dragConsumesWithinBoundsAndTracksDirection() throws Exception {
        float[] offset = {0f};
        DragState state = new DragState(new ResultCallback() {
            @Override
            public Object apply(Object delta) {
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
        assertEquals(10f, deltas.stream().reduce(0f, Float::sum), 1e-3f);
        assertTrue(deltas.get(1) > 0f);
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
        assertTrue(deltas.size() <= 2);
    }

    @Test
    public void animatedScrollFeedsItsStepsToTheScope() throws Exception {
        List<Float> steps = new ArrayList<>();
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
                return Float.intBitsToFloat((int) value);
            }
        };
        S8.s_2 acc = new S8.s_2();
        ScrollSyncCoroutine sync = new ScrollSyncCoroutine(sink, Float.floatToRawIntBits(120f), acc);
        run(new TickingFrameClock(), (s, cont) -> sync.invoke(scope, cont));
        assertTrue(steps.size() > 3);
        assertEquals(120f, acc.a, 1e-3f);
    }

    @Test
    public void scrollFrameStopsOnLeftoverOrTarget() {
        refs.FloatHolder last = new refs.FloatHolder();
        last.value = 10f;
        int[] cancelled = {0};
        motion.AnimationStep frame = new motion.AnimationStep(30f, null, null, () -> cancelled[0]++);
        // all of the delta consumed, target reached at 30
        new MultiStepLambda(last, (DeltaDispatcher) (s, d) -> d, null, (TargetCheck) v -> v >= 30f, 1).apply(frame);
        assertEquals(30f, last.value, 0f);
        assertEquals(false, frame.runningState.getValue());
        assertEquals(1, cancelled[0]);
        // only part consumed: stops without moving lastState
        frame.valueState.setValue(50f);
        new MultiStepLambda(last, (DeltaDispatcher) (s, d) -> d / 2, null, (TargetCheck) v -> false, 1).apply(frame);
        assertEquals(30f, last.value, 0f);
        assertEquals(2, cancelled[0]);
    }
}
