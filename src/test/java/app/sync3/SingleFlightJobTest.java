/*
 * Two SingleFlightJob instances share one slot. When the second runs, the first, still suspended,
 * is cancelled, the second's action gets its own value, and the slot ends empty. The test also
 * reads UnitDensityElement's duration scale, expected to be 1.
 */
package app.sync3;

import static org.junit.Assert.*;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.YieldKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A second single-flight call cancels the first; UnitDensityElement is read as the duration scale.
@RunWith(RobolectricTestRunner.class)
public class SingleFlightJobTest {
    @Test
    public void secondCallCancelsTheFirst() throws Exception {
        AtomicReference<ExtendedRecord> slot = new AtomicReference<>();
        // The first action waits 60 seconds, so it is still running when the second job starts;
        // the test relies on it being cancelled.
        SingleFlightJob flight = new SingleFlightJob(scope -> "session", slot, (value, cont) -> DelayKt.delay(60_000L, cont));
        Object[] results = new Object[1];
        SingleFlightJob quick = new SingleFlightJob(scope -> "second", slot, (value, cont) -> results[0] = value);
        Job[] first = new Job[1];
        // runBlocking returns only after both launched children are done, so the assertions see
        // the final state.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
            first[0] = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> flight.run(s, (kotlin.coroutines.Continuation) c));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> quick.run(s, (kotlin.coroutines.Continuation) c));
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(first[0].isCancelled());
        assertEquals("second", results[0]);
        assertNull(slot.get());
        // A delta of zero demands exactly 1.
        assertEquals(1f, new app.core2.UnitDensityElement().w(), 0f);
    }
}
