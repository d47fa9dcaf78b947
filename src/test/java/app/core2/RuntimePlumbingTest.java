/*
 * Exercises several small runtime helpers under Robolectric; each test builds its own objects and
 * checks results through return values and public fields, so no state is shared. ChainedBitSet is
 * used in three roles, chosen by which constructor is called: a bit set that spans more than one
 * segment, a wrapper that shifts a byte input's positions by an offset, and a pointer-slop
 * accumulator whose axis argument limits which direction is measured. MultiStepLambda is invoked
 * as an effect against an InputService and a field model, and SharedStateNode keys are resolved
 * through node.Traversal.
 */
package app.core2;

import static org.junit.Assert.*;

import geometry.Offsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The chained bit set, the offset input wrapper, the touch-slop accumulator, the input session
// effect and the shared traversal key.
@RunWith(RobolectricTestRunner.class)
public class RuntimePlumbingTest {
    @Test
    public void bitSetChainsPastSixtyFourBits() {
        ChainedBitSet set = new ChainedBitSet();
        set.setBit(63);
        set.setBit(1);
        // Inserting a set bit at index 0 shifts every existing bit up by one, so bit 1 becomes bit
        // 2 and the new bit 0 is set.
        set.insertBit(0, true);
        // bit 63 carried into the next segment
        assertTrue(set.getBit(64));
        assertTrue(set.getBit(2));
        // countBitsBelow excludes its bound: bits 0 and 2 count below 64, and bit 64 counts only
        // once the bound rises to 70.
        assertEquals(2, set.countBitsBelow(64));
        assertEquals(3, set.countBitsBelow(70));
        assertEquals("1xx101", set.toString());
        // removeBit(0) returns true because bit 0 was set, and it shifts the later bits down,
        // moving bit 64 back to 63.
        assertTrue(set.removeBit(0));
        assertTrue(set.getBit(63));
        assertFalse(set.getBit(64));
        // clearAll empties both segments, so a count over the first 128 bits is zero.
        set.clearAll();
        assertEquals(0, set.countBitsBelow(128));
    }

    @Test
    public void inputWrapperShiftsPositionsAndForwardsArguments() throws Exception {
        List<String> calls = new ArrayList<>();
        // A dynamic proxy implements ByteInput. It logs each method name with its arguments,
        // replacing byte-array identity strings with "buf", and returns 1000 for long methods,
        // true for boolean and 0 for int.
        extractor.ByteInput source = (extractor.ByteInput) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{extractor.ByteInput.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : java.util.Arrays.toString(args).replaceAll("\\[B@\\w+", "buf")));
                    Class<?> type = method.getReturnType();
                    return type == long.class ? 1000L : type == boolean.class ? true : type == int.class ? 0 : null;
                });
        // With an offset of 200, the source's position and length of 1000 come back as 800.
        ChainedBitSet input = new ChainedBitSet(source, 200L);
        assertEquals(800L, input.getPosition());
        assertEquals(800L, input.length());
        input.peekBytes(new byte[8], 3, 4, false);
        input.advancePeek(5, false);
        assertTrue(calls.contains("peekBytes[buf, 3, 4, false]"));
        assertTrue(calls.contains("advancePeek[5, false]"));
        // An offset larger than the source position (2000 against 1000) is rejected.
        assertThrows(IllegalArgumentException.class, () -> new ChainedBitSet(source, 2000L));
    }

    @Test
    public void slopAccumulatorReturnsMovementBeyondThreshold() {
        // With a null axis, movement is measured in any direction.
        ChainedBitSet any = new ChainedBitSet((ScrollAxis) null, 0L);
        assertEquals(9205357640488583168L, any.addPointerChange(new pointer.PointerChange(Offsets.pack(3f, 4f), 0L), 8f));
        // The accumulator keeps a running total: a second (3,4) brings it to (6,8), length 10,
        // which is beyond a slop of 5.
        long rest = any.addPointerChange(new pointer.PointerChange(Offsets.pack(3f, 4f), 0L), 5f);
        // (6,8) minus 5 along its direction
        assertEquals(3f, Offsets.x(rest), 1e-4f);
        assertEquals(4f, Offsets.y(rest), 1e-4f);

        // On the horizontal axis only x is compared with the slop. An x of -12 is beyond 8 and
        // leaves -4 after 8 is removed toward its sign, while y passes through as 2.
        ChainedBitSet horizontal = new ChainedBitSet(ScrollAxis.Horizontal, 0L);
        long left = horizontal.addPointerChange(new pointer.PointerChange(Offsets.pack(-12f, 2f), 0L), 8f);
        assertEquals(-4f, Offsets.x(left), 0f);
        assertEquals(2f, Offsets.y(left), 0f);
    }

    @Test
    public void focusedFieldStartsAnInputSession() {
        List<Object> started = new ArrayList<>();
        // The starter records the value and the edit callback it is handed, so the test can
        // inspect what the session received.
        input.InputService service = new input.InputService((value, options, onEdit, onAction) -> {
            started.add(value);
            started.add(onEdit);
        });
        List<Object> edited = new ArrayList<>();
        text.InputFieldModel field = new text.InputFieldModel(edited::add, value -> { });
        input.FieldValue value = new input.FieldValue("hello");
        MultiStepLambda effect = new MultiStepLambda(field, service, value, new input.InputOptions(), 2);
        // While the field is unfocused, the effect still returns a result but starts no session.
        assertNotNull(effect.invoke(new snapshot.EffectScope()));
        assertTrue(started.isEmpty());
        assertNull(service.currentSession.get());

        // Once the field is focused, the same effect starts a session with the given value. That
        // session is stored both as the service's current session and on the field, and it carries
        // the service's platform.
        field.focused = true;
        effect.invoke(new snapshot.EffectScope());
        assertSame(value, started.get(0));
        assertSame(service.currentSession.get(), field.session);
        assertSame(service.platform, field.session.platform);
        // edits from the platform go through the field's tracker to onEdit
        ((kotlin.jvm.functions.Function1) started.get(1)).invoke("hello!");
        assertEquals(List.of("hello!"), edited);
    }

    @Test
    public void sharedKeyNodesFindEachOtherUpTheTree() {
        // The chain is outer, then a plain TreeNode, then inner. The search starts at inner's
        // parent, walks upward, and reports only outer.
        SharedStateNode outer = new SharedStateNode();
        node.TreeNode between = new node.TreeNode();
        between.parent = outer;
        SharedStateNode inner = new SharedStateNode();
        inner.parent = between;
        List<Object> found = new ArrayList<>();
        node.Traversal.visit(inner.parent, inner.nodeKey(), found::add);
        assertEquals(List.of(outer), found);
        // the padding defaults initialise without tripping their non-negative check
        assertEquals(0, app.core.PaddingDefaults.ZERO_PADDING);
    }
}
