/*
 * Covers two TaskRunnable kinds. Kind 17 opens a link: it starts a view intent with only
 * FLAG_ACTIVITY_NEW_TASK set, uses the app's own scheme root when the link is null, and lets an
 * ActivityNotFoundException reach the caller. Kind 12 returns the magnifier centre for a cursor
 * drag: it clamps x to the line, puts y at the middle of the line, and returns the unspecified
 * value when there is no drag position or the drag is too far past the line end.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;
import static geometry.Offsets.pack;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import editing.EditValue;
import offsets.Offset2D;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import runtime.MutableValue;
import selection.SelectionManager;
import text.AnnotatedText;
import text.LayoutResult;
import text.MultiParagraph;
import textfield.FieldState;
import textfield.HandleKind;
import textfield.LayoutProxy;
import unit.DpPair;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * The packed offset that kind 12 returns when it has no centre to report.
     */
    private static final long UNSPECIFIED = 0x7FC000007FC00000L;

    @Test
    public void openLinkStartsViewIntentAndFallsBackToAppScheme() {
        Application app = RuntimeEnvironment.getApplication();
        Uri link = Uri.parse("https://example.org/albums/7");
        new TaskRunnable(17, link, app).invoke();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(link, started.getData());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());

        // No link: the app's own scheme root.
        new TaskRunnable(17, null, app).invoke();
        assertEquals(Uri.parse("galleryapp://"), shadowOf(app).getNextStartedActivity().getData());

        // Nothing resolves the view intent: the failure reaches the caller.
        shadowOf(app).checkActivities(true);
        assertThrows(ActivityNotFoundException.class, () -> new TaskRunnable(17, link, app).invoke());
    }

    @Test
    public void magnifierCentreFollowsDragAndIsUnspecifiedOffTheLine() {
        AnnotatedText text = new AnnotatedText("hello world");
        SelectionManager manager = new SelectionManager();
        // A collapsed selection, with start and end both 3 packed into one long.
        manager.fieldValue.setValue(new EditValue(text, 3L << 32 | 3L, null));
        manager.draggingHandle.setValue(HandleKind.Cursor);
        manager.offsetMapping = offset -> offset;
        manager.state = new FieldState();
        manager.state.core.text = text;
        // One line from x 0 to 100, y 20 to 60.
        manager.state.layoutProxy = new LayoutProxy(new LayoutResult(new MultiParagraph() {
            public int lineForOffset(int offset) { return 0; }
            public float lineTop(int line) { return 20f; }
            public float lineBottom(int line) { return 60f; }
            public float lineLeft(int line) { return 0f; }
            public float lineRight(int line) { return 100f; }
        }));
        // A magnifier size of 100 by 40, packed in the same high and low layout.
        MutableValue size = new MutableValue(new DpPair(100L << 32 | 40L));
        TaskRunnable centre = new TaskRunnable(12, manager, size);

        // No drag position has been set yet, so the centre is unspecified.
        assertEquals(UNSPECIFIED, ((Offset2D) centre.invoke()).packed);
        manager.currentDragPosition.setValue(new Offset2D(pack(140f, 5f)));
        // x = 140 is past the line's right edge and is clamped to 100. The y of 5 is ignored, and
        // the centre y is the middle of the line: (20 + 60) / 2 = 40.
        assertEquals(pack(100f, 40f), ((Offset2D) centre.invoke()).packed);
        manager.currentDragPosition.setValue(new Offset2D(pack(30f, 5f)));
        // x = 30 lies within the line, so it is kept.
        assertEquals(pack(30f, 40f), ((Offset2D) centre.invoke()).packed);
        // More than half the magnifier width beyond the line end.
        manager.currentDragPosition.setValue(new Offset2D(pack(170f, 5f)));
        // 170 − 100 = 70 pixels past the line end, which exceeds half the magnifier width (50).
        assertEquals(UNSPECIFIED, ((Offset2D) centre.invoke()).packed);
    }
}
