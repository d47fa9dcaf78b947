package app.alextran.immich;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.android.material.datepicker.h_2;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;
import org.robolectric.Robolectric;

/** Plays the Dart side in tests: sends a call through the started app's messenger, as DartSide does. */
public final class Channels {
    public static final String PREFIX = "dev.flutter.pigeon.immich_mobile.";

    public final MainActivity activity;
    public final h_2 messenger;

    public Channels() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        messenger = (h_2) activity.getFlutterEngine().c.D;
    }

    /** Sends the call; the returned reference gets the decoded reply, boxed so that null shows. */
    public AtomicReference<Object[]> send(String method, Object arguments) {
        p8.l codec = messenger.codecs.get(PREFIX + method);
        AtomicReference<Object[]> reply = new AtomicReference<>();
        messenger.send(PREFIX + method, codec.encodeMessage(arguments),
                (ByteBuffer bytes) -> reply.set(new Object[] {codec.decodeMessage(bytes)}));
        return reply;
    }

    /** The decoded reply, waiting up to 10 s for it while the main looper runs. */
    public static Object await(AtomicReference<Object[]> reply) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (reply.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        if (reply.get() == null) {
            throw new AssertionError("no reply");
        }
        return reply.get()[0];
    }

    public Object call(String method, Object arguments) throws InterruptedException {
        return await(send(method, arguments));
    }
}
