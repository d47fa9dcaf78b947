package app.core2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// EventWriter in each of its roles, driven as its library would drive it.
@RunWith(RobolectricTestRunner.class)
public class EventWriterTest {
    @Test
    public void jsonWriterEscapesQuotedStrings() {
        D5.a_2 json = new D5.a_2();
        EventWriter writer = new EventWriter(json);
        writer.writeChar('[');
        writer.writeQuotedString("say \"hi\"\n\u0001");
        writer.writeChar(',');
        writer.writeQuotedString("plain");
        writer.writeChar(',');
        writer.writeInt(-5);
        writer.writeChar(',');
        writer.writeLong(1L << 40);
        writer.writeChar(']');
        assertEquals("[\"say \\\"hi\\\"\\n\\u0001\",\"plain\",-5,1099511627776]", new String(json.A, 0, json.z));
    }

    @Test
    public void flagSetTakesMarksUntilBuilt() {
        EventWriter flags = new EventWriter(3);
        flags.markSet(1);
        flags.markSet(4);
        SparseBooleanArray marked = (SparseBooleanArray) flags.target;
        assertEquals(List.of(true, false, true), List.of(marked.get(1), marked.get(2), marked.get(4)));
        assertNotNull(flags.build());
        assertThrows(IllegalStateException.class, () -> flags.markSet(5));
        assertThrows(IllegalStateException.class, flags::build);
    }

    @Test
    public void keyEventGoesOnOnlyWhenNoResponderHandledIt() {
        List<KeyEvent> unhandled = new ArrayList<>();
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        R1.h_2 pending = new R1.h_2();
        pending.b = 2;
        pending.d = event;
        pending.e = new A7.a_2(null) {
            @Override
            public void I(KeyEvent keyEvent) {
                unhandled.add(keyEvent);
            }
        };
        EventWriter first = new EventWriter(pending);
        first.finishKeyEvent(false);
        assertTrue(unhandled.isEmpty());
        assertThrows(IllegalStateException.class, () -> first.finishKeyEvent(false));
        new EventWriter(pending).finishKeyEvent(false);
        assertEquals(List.of(event), unhandled);

        pending.b = 2;
        new EventWriter(pending).finishKeyEvent(true);
        new EventWriter(pending).finishKeyEvent(false);
        assertEquals(1, unhandled.size());
    }

    @Test
    public void firstStrongCharacterDecidesRightToLeft() {
        EventWriter firstStrong = new EventWriter(new L1.e_2() { }, true);
        assertTrue(firstStrong.isLeftToRight(3, "12\u05d0bc"));
        assertFalse(firstStrong.isLeftToRight(4, "1 ab\u05d0"));
        // no strong character within the count: the default
        assertTrue(firstStrong.isLeftToRight(2, "12\u05d0"));
        assertFalse(new EventWriter(new L1.e_2() { }, false).isLeftToRight(2, "12ab"));
        assertThrows(IllegalArgumentException.class, () -> firstStrong.isLeftToRight(4, "abc"));
    }

    @Test
    public void recyclerRunsInlineOrPostsWhenReentrantOrInitializing() {
        EventWriter recycler = new EventWriter(6);
        int[] recycled = {0};
        recycler.runOnceOrPost(() -> recycled[0]++, false);
        assertEquals(1, recycled[0]);
        recycler.runOnceOrPost(() -> recycled[0]++, true);
        assertEquals(1, recycled[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, recycled[0]);
    }

    @Test
    public void signInHubFinishesWithItsResult() {
        SignInHubActivity activity = Robolectric.buildActivity(SignInHubActivity.class).create().get();
        activity.a0 = Activity.RESULT_OK;
        activity.b0 = new Intent("signed-in");
        e8.I_2 hub = new e8.I_2();
        hub.z = activity;
        EventWriter observer = new EventWriter(new g6.d_2(), hub);
        observer.onChanged(null);
        assertTrue(observer.isFinished());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("signed-in", shadowOf(activity).getResultIntent().getAction());
    }
}
