/*
 * Exercises TaskRunnable, built from an integer kind and two values, or from a coroutine scope and
 * a suspend block, whose invoke runs that kind's action. Tests check the effect on the objects
 * passed in, the return value, or the shared seen list, which records order. Some kinds read their
 * inputs only when invoke runs, and some only queue work on an executor, so tests set inputs or
 * run queues between construction and assertion.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import androidx.work.impl.WorkDatabase;
import editing.EditValue;
import hashing.HashedSet;
import inspection.CompositionSource;
import inspection.SlotLocation;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.text.MatchResult;
import lambdas.SuspendBlock;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import runtime.Composer;
import runtime.MutableValue;
import runtime.SlotReader;
import runtime.SlotTable;
import runtime.SlotValueHolder;
@RunWith(RobolectricTestRunner.class)
public class CoreTaskKindsTest {
    /**
     * Records values and threads in call order; each test gets a fresh list.
     */
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void kindsHandTheirValueOn() {
        OutlineNode outline = new OutlineNode();
        // Kind 0 stores the shape's result in outline.outline, passing the draw context's size 42
        // and the layout direction Rtl.
        outline.shape = (size, direction, scope) -> size + " " + direction;
        node.DrawScopeNode draw = new node.DrawScopeNode() {
            public Object getLayoutDirection() { return "Rtl"; }
        };
        draw.drawContext = () -> 42L;
        new TaskRunnable(0, outline, draw).invoke();
        assertEquals("42 Rtl", outline.outline);

        ObjectRef ref = new ObjectRef();
        ref.element = "stale";
        // Kind 1 clears the ref, and kind 5 stores the function's result in it.
        new TaskRunnable(1, ref, new LocalConsumerNode()).invoke();
        assertNull(ref.element);
        new TaskRunnable(5, ref, (Function0) () -> "made").invoke();
        assertEquals("made", ref.element);

        requests.RequestSourceImpl source = new requests.RequestSourceImpl();
        responder.ResponseTarget target = new responder.ResponseTarget() { };
        // Kind 7 adds the target to source.targets; a RequestSource of another class fails with
        // ClassCastException.
        new TaskRunnable(7, source, target).invoke();
        assertEquals(List.of(target), source.targets);
        assertThrows(ClassCastException.class, () -> new TaskRunnable(7, new requests.RequestSource() { }, target).invoke());

        WorkDatabase database = new WorkDatabase() {
            public Object n(Object block) { return "spec " + block; }
        };
        Function1 runner = new Function1() {
            public Object invoke(Object db) { return ((WorkDatabase) db).n(7); }
        };
        // Kind 10 applies the runner to the database and returns its result.
        assertEquals("spec 7", new TaskRunnable(10, runner, database).invoke());

        // 13 and 14 only queue: the task runs when the executor runs it.
        List<Runnable> queued = new ArrayList<>();
        new TaskRunnable(13, (java.util.concurrent.Executor) queued::add, (tasks.PendingTask) () -> seen.add("pending")).invoke();
        new TaskRunnable(14, (executors.TaskExecutorProvider) () -> queued::add, (tasks.QueuedTask) () -> seen.add("queued")).invoke();
        // Nothing ran yet because both tasks are still queued.
        assertTrue(seen.isEmpty());
        queued.forEach(Runnable::run);

        // Kind 99 offers its value at once, so it lands after the two queued tasks that just ran.
        new TaskRunnable(99, (flows.ValueChannel) seen::add, "offered").invoke();
        assertEquals(asList("pending", "queued", "offered"), seen);
    }

    @Test
    public void boundsAreMeasuredFromCoordinatesTakenWhenRun() {
        ObjectRef coordinates = new ObjectRef();
        TaskRunnable size = new TaskRunnable(6, (responder.ResponderNode) c -> new RectF(10, 5, 10 + c.positionOf(30), 25),
                (Function0) () -> coordinates.element);
        coordinates.element = (layout.Coordinates) position -> position * 2;
        assertEquals(60L << 32 | 20L, ((unit.IntPair) size.invoke()).packed);
    }

    @Test
    public void editValueIsWrittenOnlyWhenSelectionOrCompositionDiffers() {
        text.AnnotatedText text = new text.AnnotatedText("abc");
        MutableValue state = new MutableValue(new EditValue(text, 1L, "c")) {
            // Records the selection and composition of each value written, so skipped writes leave
            // no entry.
            public void setValue(Object value) {
                seen.add(((EditValue) value).selection + " " + ((EditValue) value).composition);
                super.setValue(value);
            }
        };
        // Same selection and an equal but distinct "c" string: no write, so composition is
        // compared by equality; the next two calls write "2 c" and then "2 null".
        new TaskRunnable(2, new EditValue(text, 1L, new String("c")), state).invoke();
        new TaskRunnable(2, new EditValue(text, 2L, "c"), state).invoke();
        new TaskRunnable(2, new EditValue(text, 2L, null), state).invoke();
        assertEquals(asList("2 c", "2 null"), seen);
    }

    @Test
    public void observerBlockStartsUndispatchedOnTheCallingThread() {
        class Block implements Function1<Object, Object>, SuspendBlock {
            public Object invoke(Object scope) {
                // Throws so that any call of the plain one-argument invoke fails the test.
                throw new AssertionError("runs only as a suspend block");
            }

            public Object invoke(Object scope, Object continuation) {
                seen.add(Thread.currentThread());
                return kotlin.Unit.INSTANCE;
            }
        }
        // The scope's context is IO, yet the recorded thread must be the caller's.
        CoroutineScope scope = () -> kotlinx.coroutines.Dispatchers.getIO();
        new TaskRunnable(scope, new Block()).invoke();
        assertEquals(List.of(Thread.currentThread()), seen);
    }

    @Test
    public void regexFindsTheFirstMatchFromTheStart() {
        kotlin.text.Regex digits = new kotlin.text.Regex("\\d+");
        // Kind 15 searches from index 0, returning the first match, or null when nothing matches.
        MatchResult match = (MatchResult) new TaskRunnable(15, digits, "ab12cd345").invoke();
        assertEquals("12", match.getValue());
        assertEquals(2, match.getRange().getFirst());
        assertNull(new TaskRunnable(15, digits, "none").invoke());
    }

    @Test
    public void scatterSetScanRecordsEveryFullSlot() {
        HashedSet set = new HashedSet();
        // Every slot is filled, so only the metadata decides which elements count as present.
        set.elements = new Object[15];
        for (int i = 0; i < 15; i++) {
            set.elements[i] = "e" + i;
        }
        // Bytes low first: full (below 0x80), empty 0x80, deleted 0xFE, sentinel 0xFF.
        set.metadata = new long[] {0x8080FE8022808001L, 0xFF05808080808080L, 0x8080808080808080L};
        new TaskRunnable(16, set, (runtime.ChangeRecorder) seen::add).invoke();
        // Only elements in full slots must reach the recorder, in index order.
        assertEquals(asList("e0", "e3", "e14"), seen);
    }

    @Test
    public void valueIsTracedFromItsGroupToTheRootThenTheCaller() {
        Object value = new Object();
        SlotValueHolder holder = new SlotValueHolder();
        holder.value = value;
        Object[] aux = {null};
        // Root 0 holds groups 1 and 2; group 2 holds group 3, whose second slot holds the value.
        int[] groups = {100, 0, -1, 4, 0, 101, 0, 0, 1, 1, 102, 0, 0, 2, 2, 103, 0, 2, 1, 4};
        Object[] slots = {"root", "a", "b", "c", "d", holder};
        int[] open = {0};
        SlotTable table = new SlotTable() {
            public SlotReader openReader() {
                open[0]++;
                SlotReader reader = new SlotReader() {
                    public boolean hasAux(int group) { return group == 1; }
                    public Object aux(int group) { return aux[0]; }
                    // The fifth int of each five-int group record is its first slot index: group
                    // 3's record starts at 15, groups[19] is 4, and slot 1 gives slots[5], the
                    // holder.
                    public Object slotAt(int group, int slot) { return slots[groups[group * 5 + 4] + slot]; }
                    public void close() { open[0]--; }
                };
                reader.groups = groups;
                reader.groupCount = 4;
                reader.slotCount = 6;
                return reader;
            }
        };
        table.groupsSize = 4;
        CompositionSource source = new CompositionSource();
        source.composer = new Composer() {
            public Collection currentEntries() { return List.of("caller"); }
        };
        source.composer.slotTable = table;
        source.composer.enabled = true;

        // Frames run from the innermost group through its parents to root, then the composer's
        // entries.
        assertEquals(asList("3:1", "2:0", "0:1", "caller"), trace(new TaskRunnable(18, source, value).invoke()));
        // Once group 1's aux holds the value, the trace starts at group 1 with a null slot.
        aux[0] = value;
        assertEquals(asList("1:null", "0:0", "caller"), trace(new TaskRunnable(18, source, value).invoke()));
        // A value not found in the table yields an empty trace.
        assertEquals(List.of(), trace(new TaskRunnable(18, source, new Object()).invoke()));
        // Every reader opened during the traces has been closed again.
        assertEquals(0, open[0]);
        source.composer.enabled = false;
        // A disabled composer returns the shared empty list.
        assertSame(kotlin.collections.CollectionsKt.emptyList(), new TaskRunnable(18, source, value).invoke());
    }

    /**
     * Formats each SlotLocation as group:slot and keeps other frames as they are.
     */
    private static List<Object> trace(Object frames) {
        List<Object> out = new ArrayList<>();
        for (Object frame : (Collection<?>) frames) {
            out.add(frame instanceof SlotLocation ? ((SlotLocation) frame).group + ":" + ((SlotLocation) frame).slot : frame);
        }
        return out;
    }
}
