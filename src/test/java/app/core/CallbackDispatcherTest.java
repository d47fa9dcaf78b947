/*
 * Exercises CallbackDispatcher, which is built from an integer kind plus two captured values and
 * then invoked with one argument; each test pins down what several kinds do with those three
 * values. Callbacks, listeners and adapters append to the shared seen list, so most assertions
 * compare that list's content and order across consecutive dispatches. Robolectric supplies the
 * Application, an in-memory SQLite database, the main looper, NsdManager and activity starts, and
 * results are read back from those. JUnit creates a fresh instance for each test method, so seen
 * starts empty in every test.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static geometry.Offsets.pack;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.CancellationSignal;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CallbackDispatcher's library kinds, each on input made for it, against its library's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects every value handed to a callback in call order; some assertions read fixed indexes,
     * so one extra call would shift every later index.
     */
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void scrollDeltaKeepsTheOwnersAxisAndTheAccumulatorHandsOnItsTotal() {
        C.O0_2 owner = new C.O0_2();
        // Records both arguments and returns the delta unchanged, so only the dispatcher decides
        // what reaches the lambda.
        C.L0_2 scroll = (source, delta) -> {
            seen.add(source);
            seen.add(delta);
            return delta;
        };
        owner.d = C.j0_2.Horizontal;
        // Kind 4 keeps only the component on the owner's axis: with d Horizontal, pack(3f, 4f)
        // arrives as pack(3f, 0f), and with Vertical as pack(0f, 4f); the source argument is 1
        // both times.
        new CallbackDispatcher(4, scroll, owner).invoke(new C.s_2(pack(3f, 4f)));
        owner.d = C.j0_2.Vertical;
        new CallbackDispatcher(4, scroll, owner).invoke(new C.s_2(pack(3f, 4f)));
        assertEquals(List.of(1, pack(3f, 0f), 1, pack(0f, 4f)), seen);

        // Kind 5 ignores the 16L it is invoked with: the accumulator's e value 12.5 is what
        // reaches the callback, and e is reset to 0 afterwards.
        C.o1_2 accumulator = new C.o1_2();
        accumulator.e = 12.5f;
        kotlin.jvm.functions.Function1 callback = value -> seen.add(value);
        new CallbackDispatcher(5, accumulator, callback).invoke(16L);
        // Index 4 because the scroll part already put four entries into seen.
        assertEquals(12.5f, seen.get(4));
        assertEquals(0f, accumulator.e, 0f);
    }

    @Test
    public void placementKindsReadTheOffsetAndPaddingFromTheirNodes() {
        // b0 records each float it converts and rounds it, which exposes the order in which
        // padding values are read.
        L0.W_2 scope = new L0.W_2() {
            @Override
            public int b0(float value) {
                seen.add(value);
                return Math.round(value);
            }
        };
        L0.X placeable = new L0.X() { };
        F.I_2 offset = new F.I_2();
        // Records the scope it is called with and returns a fixed packed offset, so kind 6 can be
        // checked to pass its scope through.
        offset.M = s -> {
            seen.add(s);
            return new l1.j_2(0x0000000A00000014L);
        };
        assertSame(kotlin.Unit.INSTANCE, new CallbackDispatcher(6, offset, placeable).invoke(scope));
        F.J_2 padding = new F.J_2();
        padding.M = 8f;
        padding.N = 2f;
        assertSame(kotlin.Unit.INSTANCE, new CallbackDispatcher(7, padding, placeable).invoke(scope));
        // Kind 6 adds the scope, then kind 7 converts padding.M before padding.N through b0,
        // giving scope, 8f, 2f; both kinds return Unit.
        assertEquals(List.of(scope, 8f, 2f), seen);
    }

    @Test
    public void insetsListenerIsSetOnTheFirstUseOnlyAndUsesAreCounted() {
        View view = new View(app);
        F.Z_2 holder = new F.Z_2();
        // The listener records the view it is called for, so seen proves whether it is attached.
        holder.t = new F.z_2() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                seen.add(v);
                return insets;
            }
        };
        // Kind 8 returns an effect object whose a, b and c are 0, holder and view; invoking it
        // twice on the same holder and view raises holder.s to 2.
        F.Y_2 effect = (F.Y_2) new CallbackDispatcher(8, holder, view).invoke(new c0.I_2());
        new CallbackDispatcher(8, holder, view).invoke(new c0.I_2());
        assertEquals(List.of(0, holder, view), List.of(effect.a, effect.b, effect.c));
        assertEquals(2, holder.s);
        // Dispatching insets must reach the listener exactly once, which shows it ended up
        // attached to view.
        view.dispatchApplyWindowInsets(new WindowInsets.Builder().build());
        assertEquals(List.of(view), seen);
    }

    @Test
    public void shutdownKeepsTheCauseWithTheErrorSuppressedExceptCancellation() {
        c0.y0_2 recomposer = new c0.y0_2();
        Throwable cause = new IllegalStateException("closed");
        // Kind 28 with a non-cancellation error stores the captured cause in recomposer.e, adds
        // the error to it as suppressed, and moves the state flow to ShutDown.
        new CallbackDispatcher(28, recomposer, cause).invoke(new RuntimeException("late"));
        assertSame(cause, recomposer.e);
        assertEquals("late", cause.getSuppressed()[0].getMessage());
        assertEquals(c0.s0_2.ShutDown, recomposer.u_2.flow.getValue());
        Throwable quiet = new IllegalStateException();
        // A CancellationException is not attached to the cause as suppressed.
        new CallbackDispatcher(28, recomposer, quiet).invoke(new CancellationException());
        assertEquals(0, quiet.getSuppressed().length);
        // Each call overwrites recomposer.e with its captured cause, so a null cause leaves e
        // null.
        new CallbackDispatcher(28, recomposer, null).invoke(new RuntimeException());
        assertNull(recomposer.e);
    }

    @Test
    public void workSpecUpdatesBindStateAndOutputAndTheTimeoutJobIsCancelledBeforeTheOffer() {
        // create(null) opens an in-memory database; both rows start with state 0 and no output.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE workspec (id TEXT PRIMARY KEY, state INTEGER, output BLOB)");
        db.execSQL("INSERT INTO workspec (id, state) VALUES ('a', 0), ('b', 0)");
        q4.b_2 connection = new q4.b_2(db);
        // Kind 15 sets the state of row "b" and returns the number of rows changed; the later read
        // shows RUNNING stored as 1.
        assertEquals(1, new CallbackDispatcher(15, work.WorkState.RUNNING, "b").invoke(connection));
        J4.j_2 output = new J4.j_2(Map.of("k", "v"));
        // Kind 17 writes serialized output to row "a" only; its length is compared with the same
        // serializer's result, and a's state stays 0.
        new CallbackDispatcher(17, output, "a").invoke(connection);
        android.database.Cursor rows = db.rawQuery("SELECT id, state, output FROM workspec ORDER BY id", null);
        rows.moveToFirst();
        assertEquals(List.of(0, com.bumptech.glide.c_2.d0(output).length), List.of(rows.getInt(1), rows.getBlob(2).length));
        rows.moveToNext();
        assertEquals(1, rows.getInt(1));
        rows.close();
        db.close();

        kotlinx.coroutines.Job job = JobKt.Job(null);
        // Capacity 1 lets the offer succeed without a receiver, so a non-empty channel proves kind
        // 10 sent the state.
        Channel<Object> channel = ChannelKt.Channel(1, null, null);
        N4.c_2 state = new N4.c_2();
        // Kind 10 both cancels the captured job and offers the state to the channel.
        new CallbackDispatcher(10, new d9.t0_2(job), new f9.r_2(channel)).invoke(state);
        assertTrue(job.isCancelled());
        assertFalse(channel.isEmpty());
    }

    @Test
    public void handOnKindsReachTheirTargets() {
        // Kinds 0 and 1 are only checked to finish without throwing.
        new CallbackDispatcher(0, new v0.g_2() { }, null).invoke(new N0.J_2());
        new CallbackDispatcher(1, new v0.w_2(), null).invoke(new N0.J_2());
        D.k source = new D.k();
        assertSame(kotlin.Unit.INSTANCE, new CallbackDispatcher(2, source, new D.j_2() { }).invoke(null));
        A6.i_2 queue = new A6.i_2();
        C.f request = new C.f();
        // The request sits in the list once with size 1; kind 3 removes it, leaving size 0.
        e0.e_2 requests = new e0.e_2(new Object[] {request});
        requests.size = 1;
        queue.z = requests;
        new CallbackDispatcher(3, queue, request).invoke(null);
        assertEquals(0, requests.size);
        // Kind 9 returns an effect whose a is 1 and whose c is the captured source.
        F.Y_2 effect = (F.Y_2) new CallbackDispatcher(9, new c0.a0_2(), source).invoke(null);
        assertEquals(List.of(1, source), List.of(effect.a, effect.c));

        // The connection answers every statement with null because the adapters never use it.
        q4.a_2 connection = sql -> null;
        R4.InsertAdapter adapter = (c, entity) -> seen.add(entity);
        R4.d_2 d = new R4.d_2();
        R4.f f = new R4.f();
        R4.j_2 j = new R4.j_2();
        R4.m_2 m = new R4.m_2();
        R4.v_2 v = new R4.v_2();
        R4.x_2 x = new R4.x_2();
        // All six holders share one adapter, so seen must equal entities exactly: each kind
        // inserts its own entity once, in dispatch order.
        d.b = f.b = j.b = m.b = v.b = x.b = adapter;
        Object[] entities = {new R4.a_2(), new R4.e_2(), new R4.h_2(), new R4.l(), new R4.q_2(), new R4.w_2()};
        new CallbackDispatcher(11, d, entities[0]).invoke(connection);
        new CallbackDispatcher(12, f, entities[1]).invoke(connection);
        new CallbackDispatcher(13, j, entities[2]).invoke(connection);
        new CallbackDispatcher(14, m, entities[3]).invoke(connection);
        new CallbackDispatcher(16, v, entities[4]).invoke(connection);
        new CallbackDispatcher(18, x, entities[5]).invoke(connection);
        assertEquals(List.of(entities), seen);

        // Cleared so the following assertion starts from an empty list.
        seen.clear();
        b5.e_2 worker = (r, result) -> seen.add(result);
        D8.j_2 result = new D8.j_2("done");
        // Kinds 24 and 25 both hand the result itself to the worker.
        new CallbackDispatcher(24, worker, new Y4.r_2()).invoke(result);
        new CallbackDispatcher(25, worker, new Y4.r_2()).invoke(result);
        c0.x_2 state = seen::add;
        // With a second callback, kind 27 delivers "value" to both it and the state; with null,
        // only the state receives "other".
        new CallbackDispatcher(27, state, (v.G_2) seen::add).invoke("value");
        new CallbackDispatcher(27, state, null).invoke("other");
        assertEquals(List.of(result, result, "value", "value", "other"), seen);
    }

    @Test
    public void streamCloseAndExecutorHandOff() {
        N.g_2 stream = () -> seen.add("closed");
        kotlin.jvm.functions.Function0 first = () -> seen.add("first");
        // When the second function returns false the stream stays open; with null, first runs and
        // then the stream is closed, giving first, first, closed.
        new CallbackDispatcher(19, first, (kotlin.jvm.functions.Function0) () -> false).invoke(stream);
        new CallbackDispatcher(19, first, null).invoke(stream);
        assertEquals(List.of("first", "first", "closed"), seen);

        List<Runnable> queued = new ArrayList<>();
        Executor executor = queued::add;
        S1.i_2 callback = seen::add;
        T1.h_2 error = new T1.h_2("no credential");
        // Kind 20 only queues on the executor, so nothing reaches the callback until the queued
        // runnable runs.
        new CallbackDispatcher(20, executor, callback).invoke(error);
        assertEquals(3, seen.size());
        queued.get(0).run();
        // Index 3 because the three stream entries come first.
        assertSame(error, seen.get(3));
    }

    @Test
    public void cookieMatchesTheSameNameOnTheUrlsHost() {
        HttpUrl url = HttpUrl.get("https://photos.example.org/api");
        Cookie wanted = Cookie.parse(url, "session=1");
        // Kind 21 is itself a Function1 used as a predicate: true only for a cookie with the same
        // name that applies to the URL's host.
        kotlin.jvm.functions.Function1 match = new CallbackDispatcher(21, wanted, url);
        assertEquals(true, match.invoke(Cookie.parse(url, "session=2")));
        assertEquals(false, match.invoke(Cookie.parse(url, "other=2")));
        // A cookie from a different host fails even though its name matches.
        assertEquals(false, match.invoke(Cookie.parse(HttpUrl.get("https://example.org/"), "session=2")));
    }

    @Test
    public void credentialResultsStartTheHiddenActivityUnlessCancelled() {
        PendingIntent flow = PendingIntent.getActivity(app, 0, new Intent("flow"), PendingIntent.FLAG_IMMUTABLE);
        Z1.c_2 signIn = new Z1.c_2() {
            @Override
            public Executor e() {
                // Running inline makes the activity start happen during invoke, so it can be read
                // right after.
                return Runnable::run;
            }

            @Override
            public S1.i_2 callback() {
                return seen::add;
            }
        };
        signIn.d = app;
        e6.f result = new e6.f();
        result.y = flow;
        // Kind 22 starts an activity tagged BEGIN_SIGN_IN and carrying result.y as the flow
        // pending intent.
        new CallbackDispatcher(22, new CancellationSignal(), signIn).invoke(result);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(List.of("BEGIN_SIGN_IN", flow), List.of(started.getStringExtra("TYPE"),
                started.getParcelableExtra("EXTRA_FLOW_PENDING_INTENT", PendingIntent.class)));

        a2.e_2 passkey = new a2.e_2() {
            @Override
            public S1.i_2 callback() {
                return seen::add;
            }
        };
        passkey.d = app;
        // Kind 23 starts an activity tagged CREATE_PUBLIC_KEY_CREDENTIAL when its signal is not
        // cancelled.
        new CallbackDispatcher(23, new CancellationSignal(), passkey).invoke(flow);
        assertEquals("CREATE_PUBLIC_KEY_CREDENTIAL", shadowOf(app).getNextStartedActivity().getStringExtra("TYPE"));
        CancellationSignal cancelled = new CancellationSignal();
        cancelled.cancel();
        // With a cancelled signal no activity is started.
        new CallbackDispatcher(23, cancelled, passkey).invoke(flow);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void resolvedServiceGoesToDartThenTheNextQueuedOneIsResolved() throws Exception {
        NsdManager nsd = app.getSystemService(NsdManager.class);
        b8.c_2 discovery = new b8.c_2(nsd);
        discovery.sink = seen::add;
        Z7.c_2 queued = new Z7.c_2("printer", "_ipp._tcp");
        b8.a_2 listener = new b8.a_2(null);
        b8.c_2.J.add(new kotlin.Pair(queued, listener));
        b8.c_2.I.set(true);
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName("photos");
        info.setServiceType("_http._tcp.");
        info.setPort(2283);
        info.setHost(InetAddress.getByName("127.0.0.1"));
        info.setAttribute("path", "/api");
        Z7.c_2 service = new Z7.c_2("photos", "_http._tcp");
        // Kind 26 copies host, port and attributes into the service and posts an event to the main
        // looper, so the looper must be idled before seen holds it.
        new CallbackDispatcher(26, service, discovery).invoke(info);
        shadowOf(Looper.getMainLooper()).idle();
        Map<?, ?> event = (Map<?, ?>) seen.get(0);
        assertEquals("discoveryServiceResolved", event.get("id"));
        assertEquals(List.of("127.0.0.1", 2283, Map.of("path", "/api")), List.of(service.d, service.c, service.e));
        // The queued service is then resolved with its own listener, once.
        assertEquals(1, shadowOf(nsd).getResolveListeners(shadowOf(nsd).getResolveListenerServiceInfo(listener)).size());
        assertEquals("printer", shadowOf(nsd).getResolveListenerServiceInfo(listener).getServiceName());

        // With J now empty, a second dispatch clears I.
        new CallbackDispatcher(26, service, discovery).invoke(info);
        assertFalse(b8.c_2.I.get());
    }
}
