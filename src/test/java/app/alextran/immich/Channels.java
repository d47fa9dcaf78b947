package app.alextran.immich;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.android.material.datepicker.h_2;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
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
        return sendTo(PREFIX + method, arguments);
    }

    /** The same, to a channel by its full name; one with no codec of its own gets the standard codec. */
    public AtomicReference<Object[]> sendTo(String channel, Object arguments) {
        return sendTo(messenger, channel, arguments);
    }

    /** The same, through another engine's messenger. */
    public static AtomicReference<Object[]> sendTo(h_2 messenger, String channel, Object arguments) {
        p8.l codec = messenger.codecs.getOrDefault(channel, p8.l.INSTANCE);
        AtomicReference<Object[]> reply = new AtomicReference<>();
        messenger.send(channel, codec.encodeMessage(arguments),
                (ByteBuffer bytes) -> reply.set(new Object[] {codec.decodeMessage(bytes)}));
        return reply;
    }

    /** Runs the main looper until done holds or millis pass; answers whether done holds. */
    public static boolean idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return done.getAsBoolean();
    }

    /** The decoded reply, waiting up to 10 s for it while the main looper runs. */
    public static Object await(AtomicReference<Object[]> reply) throws InterruptedException {
        if (!idleUntil(() -> reply.get() != null, 10_000)) {
            throw new AssertionError("no reply");
        }
        return reply.get()[0];
    }

    public Object call(String method, Object arguments) throws InterruptedException {
        return await(send(method, arguments));
    }
}
