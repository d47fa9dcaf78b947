/*
 * Each test builds SyncController fields from a TextFieldValue and runs the selection helpers to
 * completion in a blocking coroutine, then checks the field value, the clipboard and the
 * controller's flags. Copy and cut write to the application's clipboard through a
 * DefaultSelectionSink. Smart select widens a selection to whole words, but only while the field
 * still holds the text the request was made for. The last test checks the refresh helper and the
 * emitters that write Timeout values and flow items into a buffered channel.
 */
package app.sync;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.TextFieldValue;
import app.adapters.TextSelection;
import app.emit.Emitter;
import app.sink.DefaultSelectionSink;
import app.snapshot.FlowSource;
import app.timing.Timeout;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Copy, cut, smart-select and the selection manager's suspend helpers.
@RunWith(RobolectricTestRunner.class)
public class TextActionsTest {
    /**
     * Runs the suspend body with runBlocking on the test thread, so the helper has fully finished
     * before the next assertion, and returns the body's result.
     */
    static Object run(Function2<CoroutineScope, Continuation<? super Object>, Object> body) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, body);
    }

    /**
     * The sink is built over the Robolectric application, so text copied through it lands on the
     * clipboard that clipboard() reads back.
     */
    static SyncController field(String text, int start, int end) {
        SyncController owner = new SyncController(new TextFieldValue(new AnnotatedString(text), new TextRange(start, end)));
        owner.sink = new DefaultSelectionSink(RuntimeEnvironment.getApplication());
        return owner;
    }

    /**
     * Reads the first item of the primary clip as text.
     */
    static String clipboard() {
        ClipboardManager manager = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return manager.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void copyAndCutGoThroughTheClipboard() throws Exception {
        // The range 0 to 5 covers "hello". After the copy the text is unchanged and the selection
        // collapses to 5, its former end.
        SyncController owner = field("hello world", 0, 5);
        run((s, cont) -> SetSelectionAndSaveKt.setSelectionAndSave(owner, true, cont));
        assertEquals("hello", clipboard());
        assertEquals("hello world", owner.currentValue().getAnnotatedString().getText());
        assertEquals(5, owner.currentValue().getSelection().getMin());
        assertEquals(5, owner.currentValue().getSelection().getMax());

        // The range 6 to 11 covers "world". Cutting it leaves "hello " with the caret at 6 and
        // sets status.changed.
        SyncController cut = field("hello world", 6, 11);
        run((s, cont) -> UpdateSelectionRangeKt.updateSelectionRange(cut, cont));
        assertEquals("world", clipboard());
        assertEquals("hello ", cut.currentValue().getAnnotatedString().getText());
        assertEquals(6, cut.currentValue().getSelection().getMin());
        assertTrue(cut.status.changed);

        // a collapsed selection leaves the clipboard and the value alone
        SyncController none = field("abc", 1, 1);
        // The clipboard still holds "world" from the cut above, so this check depends on the order
        // of the steps. assertSame checks that the value object was not replaced.
        TextFieldValue before = none.currentValue();
        run((s, cont) -> UpdateSelectionRangeKt.updateSelectionRange(none, cont));
        assertSame(before, none.currentValue());
        assertEquals("world", clipboard());
    }

    @Test
    public void smartSelectGrowsToWholeWords() throws Exception {
        SyncController owner = field("hello world", 7, 9);
        ExtendedRecord behaviors = new ExtendedRecord(Dispatchers.getDefault());
        // Start in the high 32 bits and end in the low 32: 7L << 32 | 9 = 30064771081, which
        // covers "or" inside "world".
        long selection = 7L << 32 | 9L;
        run((s, cont) -> ResolveRangeForTextKt.resolveRangeForText(behaviors, "hello world", selection, null, owner, owner.mapper, cont));
        assertEquals(6, owner.currentValue().getSelection().getMin());
        assertEquals(11, owner.currentValue().getSelection().getMax());
        assertEquals(6L << 32 | 11L, owner.appliedSelection.packed);

        // a result for text that changed meanwhile is dropped
        SyncController other = field("other text", 7, 9);
        // The request names "hello world", but this field holds "other text", so the widened range
        // is not applied and the selection start stays at 7.
        run((s, cont) -> ResolveRangeForTextKt.resolveRangeForText(behaviors, "hello world", selection, null, other, other.mapper, cont));
        assertEquals(7, other.currentValue().getSelection().getMin());
    }

    @Test
    public void refreshHelpersAndEmitters() throws Exception {
        SyncController owner = field("abc", 1, 1);
        // A separate field puts text on the clipboard first, so the refresh of owner finds
        // clipboard text.
        run((s, cont) -> SetSelectionAndSaveKt.setSelectionAndSave(field("xyz", 0, 3), false, cont));
        run((s, cont) -> RefreshAndMarkReadyKt.refreshAndMarkReady(owner, cont));
        assertTrue(owner.clipboardHasText);
        assertTrue(owner.toolbarShown);
        assertTrue(owner.ready);

        // A buffer of 10 with SUSPEND lets the emitters send without waiting for a receiver.
        // Values are read afterwards in separate blocking runs, in first-in-first-out order.
        Channel<Object> channel = ChannelKt.Channel(10, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        Emitter sender = new Emitter(channel);
        run((s, cont) -> DelayedEmitKt.delayedEmit(sender, 250L, cont));
        // The emitted value is a Timeout whose delayMs is the 250 passed in.
        assertEquals(250L, ((Timeout) run((s, cont) -> channel.receive(cont))).delayMs);

        // flowOf gives "a" then "b". Each is forwarded into the channel in that order.
        FlowSource values = new FlowSource(FlowKt.flowOf("a", "b"));
        run((s, cont) -> FlowCollectAndEmitKt.flowCollectAndEmit(s, values, sender, cont));
        assertEquals("a", run((s, cont) -> channel.receive(cont)));
        assertEquals("b", run((s, cont) -> channel.receive(cont)));
    }
}
