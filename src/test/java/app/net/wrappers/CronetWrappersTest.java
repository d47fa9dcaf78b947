/*
 * Checks the app's Cronet wrapper classes against a loopback HttpServer started before each test.
 * Tests that need real HTTP call startApp first and use the OkHttp client taken from the app's
 * Cronet engine. The other tests drive wrapper tasks directly with hand-built callbacks and
 * listeners. Each callback records what it receives in the shared events list, and the test then
 * compares that list with the expected sequence. PlatformStream implements the platform
 * BidirectionalStream over the same client, so BidiStreamWrapper can be checked end to end.
 */
package app.net.wrappers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.http.BidirectionalStream;
import android.net.http.DnsOptions;
import android.net.http.HeaderBlock;
import android.net.http.HttpEngine;
import android.net.http.QuicOptions;
import android.os.Parcel;
import app.alextran.immich.Channels;
import com.sun.net.httpserver.HttpServer;
import internal.J.N_2;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.time.Instant;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import network.DispatcherHolder;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSource;
import org.chromium.net.CronetException;
import org.chromium.net.impl.CompletionOnceCallback;
import org.chromium.net.impl.CronetUrlRequest;
import org.chromium.net.impl.ImplVersion;
import org.chromium.net.impl.VersionSafeCallbacks;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import tasks.TaskHandle;

@RunWith(RobolectricTestRunner.class)
public class CronetWrappersTest {
    /**
     * Holds whatever the current test's callbacks and listeners receive, in arrival order; JUnit
     * builds a new instance per test, so it starts empty each time.
     */
    private final List<Object> events = new ArrayList<>();
    private HttpServer server;
    private String url;
    private OkHttpClient client;

    /** /redirect/X answers 302 to /X, /status/N answers N with a Via header, /echo answers the body it got. */
    @Before
    public void startServer() throws IOException {
        // Port 0 lets the OS pick a free port, and url is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The request body is read in full before any reply, and every path writes it back, so
            // /redirect and /status echo a posted body just as /echo does.
            byte[] body = exchange.getRequestBody().readAllBytes();
            int status = 200;
            if (path.startsWith("/redirect/")) {
                exchange.getResponseHeaders().add("Location", "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + path.substring(9));
                status = 302;
            } else if (path.startsWith("/status/")) {
                exchange.getResponseHeaders().add("Via", "1.1 local");
                // substring(8) drops "/status/", so /status/403 answers 403.
                status = Integer.parseInt(path.substring(8));
            }
            // A length of -1 tells HttpServer there is no body; otherwise the exact length is
            // announced, and the write below must match it.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Clearing DispatcherHolder.initialized before new Channels() lets the startup run again in
     * this test; DispatcherHolder.cronetEngine.client is read only after that.
     */
    private void startApp() {
        DispatcherHolder.initialized = false;
        new Channels();
        // The start's Cronet engine hands its HTTP to OkHttp; Cronet tells the app of redirects instead of following them.
        client = DispatcherHolder.cronetEngine.client.newBuilder().followRedirects(false).build();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Synchronous GET against the loopback server; the caller must close the Response, as the
     * try-with-resources blocks do.
     */
    private Response get(String path) throws IOException {
        return client.newCall(new Request.Builder().url(url + path).build()).execute();
    }

    /**
     * One request takes three redirects through ShortcutTask: the first reaches the callback, the
     * second's IOException becomes a CallbackFailure passed to onFailed, and the third, coming
     * after that failure, is dropped.
     */
    @Test
    public void redirectFromTheServerReachesTheAppCallbackAndAThrowingCallbackFailsTheRequest() throws Exception {
        startApp();
        CronetUrlRequest request = new CronetUrlRequest();
        // request.j is the callback ShortcutTask invokes; it throws only for a location ending in
        // /loop, to reach the failure path.
        request.j = new VersionSafeCallbacks.UrlRequestCallback() {
            public void onRedirectReceived(CronetUrlRequest r, ResponseInfo info, String location) throws IOException {
                events.add(location);
                if (location.endsWith("/loop")) throw new IOException("redirect loop");
            }

            public void onFailed(CronetUrlRequest r, ResponseInfo info, CronetException error) {
                events.add(error);
            }
        };
        for (String target : new String[] {"/thumbnail", "/loop", "/late"}) {
            try (Response response = get("/redirect" + target)) {
                assertEquals(302, response.code());
                // ShortcutTask gets the server's real Location header, so the callback sees the
                // absolute URL, e.g. url + "/thumbnail" for /redirect/thumbnail.
                new ShortcutTask(request, new ResponseInfo(), response.header("Location"), 0).run();
            }
        }
        assertTrue(request.d);
        assertEquals(List.of(url + "/thumbnail", url + "/loop"), events.subList(0, 2));
        // Index 2 is the error onFailed added after the two delivered locations.
        CallbackFailure failure = (CallbackFailure) events.get(2);
        assertEquals("Exception received from UrlRequest.Callback", failure.getMessage());
        assertEquals("redirect loop", failure.getCause().getMessage());
        // The request is done: the later redirect never reaches the callback.
        assertEquals(3, events.size());
    }

    /**
     * Per the asserts, CallbackTask turns load states 0, 4, 6, 11, 14, 15 into statuses 0, 4, 5,
     * 10, 13, 14; states 5 and 16 throw IllegalArgumentException before onStatus, so the list
     * stays at six.
     */
    @Test
    public void statusListenerGetsTheRequestStatusOfTheNativeLoadState() {
        VersionSafeCallbacks.UrlRequestStatusListener listener = new VersionSafeCallbacks.UrlRequestStatusListener() {
            public void onStatus(int status) {
                events.add(status);
            }
        };
        for (int loadState : new int[] {0, 4, 6, 11, 14, 15}) {
            new CallbackTask(loadState, 0, listener).run();
        }
        assertEquals(List.of(0, 4, 5, 10, 13, 14), events);
        assertThrows(IllegalArgumentException.class, () -> new CallbackTask(5, 0, listener).run());
        assertThrows(IllegalArgumentException.class, () -> new CallbackTask(16, 0, listener).run());
        assertEquals(6, events.size());
    }

    /**
     * A real POST of 4096 bytes gives the round-trip time and rate fed to ObservationTask; each
     * DispatchTask still calls handle.finish when its listener throws.
     */
    @Test
    public void observationsOfARealRequestReachTheirListenersAndFailuresStillFinish() throws Exception {
        startApp();
        long sent = System.currentTimeMillis();
        int bytes;
        try (Response response = client.newCall(new Request.Builder().url(url + "/echo").post(RequestBody.create(new byte[4096])).build()).execute()) {
            bytes = response.body().bytes().length;
        }
        int rttMs = (int) (System.currentTimeMillis() - sent);
        // Bits per millisecond equal kilobits per second: 4096 bytes in 8 ms gives 32768 / 8 =
        // 4096. Math.max keeps a round trip under a millisecond from dividing by zero.
        int kbps = bytes * 8 / Math.max(rttMs, 1);
        RttListenerProxy rtt = (ms, when, source) -> events.add("rtt " + ms + " " + when + " " + source);
        ThroughputListenerProxy throughput = (value, when, source) -> events.add("kbps " + value + " " + when + " " + source);
        // Four finishes are awaited: the three tasks on the executor plus the overflow task on
        // this thread, which finishes before its Error escapes.
        CountDownLatch finished = new CountDownLatch(4);
        TaskHandle handle = new TaskHandle() {
            public void finish() {
                finished.countDown();
            }
        };
        // One thread runs the queued tasks in order, so events read rtt before kbps.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new DispatchTask(new ObservationTask(rttMs, 1, 0, sent, rtt), handle, "rtt", 0));
        executor.execute(new DispatchTask(new ObservationTask(kbps, 2, 1, sent, throughput), handle, "throughput", 0));
        RttListenerProxy broken = (ms, when, source) -> {
            throw new IllegalStateException("listener broke");
        };
        // This listener's IllegalStateException is caught and logged under the
        // CronetUrlRequestContext tag instead of thrown, so it adds no event.
        executor.execute(new DispatchTask(new ObservationTask(rttMs, 1, 0, sent, broken), handle, "broken", 0));
        ThroughputListenerProxy overflowing = (value, when, source) -> {
            throw new StackOverflowError();
        };
        // An Error is not swallowed like the exception above; it leaves run, so this task runs on
        // the test thread, where assertThrows can see it.
        assertThrows(StackOverflowError.class, () -> new DispatchTask(new ObservationTask(kbps, 2, 1, sent, overflowing), handle, "overflow", 0).run());
        assertTrue(finished.await(5, TimeUnit.SECONDS));
        executor.shutdown();
        // The source printed in each entry is ObservationTask's second argument: 1 for rtt and 2
        // for throughput.
        assertEquals(List.of("rtt " + rttMs + " " + sent + " 1", "kbps " + kbps + " " + sent + " 2"), events);
        assertEquals(4096, bytes);
        ShadowLog.LogItem logged = ShadowLog.getLogsForTag("CronetUrlRequestContext").get(0);
        assertEquals("Exception thrown from observation task", logged.msg);
        assertEquals("listener broke", logged.throwable.getMessage());
    }

    /**
     * Each response's headers and status go through TunnelTask to the delegate, whose answer
     * decides the value stored in N_2.results under callback.y; a second TunnelTask on the same
     * callback throws IllegalStateException.
     */
    @Test
    public void tunnelHeadersFromTheServerDecideTheNativeResultOnce() throws Exception {
        startApp();
        TunnelHandler tunnel = new TunnelHandler();
        tunnel.delegate = (headers, status) -> {
            events.add(headers);
            // True only for a 200 carrying the Via header the /status handler adds; the 403 also
            // carries it but fails on status.
            return status == 200 && headers.contains(new AbstractMap.SimpleEntry<>("Via", "1.1 local"));
        };
        // Pre-incremented in the loop, so the 200 response uses key 4101 and the 403 uses 4102,
        // the keys read back below.
        long pointer = 4100;
        for (String status : new String[] {"200", "403"}) {
            try (Response response = get("/status/" + status)) {
                ArrayList<Map.Entry<String, String>> headers = new ArrayList<>();
                // OkHttp's Headers iterate as name/value pairs; copying them into entries lets the
                // delegate test for one pair with contains.
                response.headers().forEach(pair -> headers.add(new AbstractMap.SimpleEntry<>(pair.getFirst(), pair.getSecond())));
                CompletionOnceCallback callback = new CompletionOnceCallback();
                callback.y = ++pointer;
                new TunnelTask(callback, tunnel, headers, response.code()).run();
                assertTrue(callback.z);
                assertThrows(IllegalStateException.class, () -> new TunnelTask(callback, tunnel, headers, 200).run());
            }
        }
        // As asserted, the accepted 200 stores 0 and the rejected 403 stores -100.
        assertEquals(0, (int) N_2.results.get(4101L));
        assertEquals(-100, (int) N_2.results.get(4102L));
        // The list the delegate receives can't be modified, so a delegate can't change the headers
        // the task holds.
        assertThrows(UnsupportedOperationException.class, () -> ((List) events.get(0)).clear());

        // A throwing delegate still completes the callback, with the same -100 as a rejection,
        // before the exception leaves run.
        tunnel.delegate = (headers, status) -> {
            throw new IllegalArgumentException("bad proxy headers");
        };
        CompletionOnceCallback callback = new CompletionOnceCallback();
        callback.y = 4103;
        assertEquals("bad proxy headers", assertThrows(IllegalArgumentException.class,
                () -> new TunnelTask(callback, tunnel, new ArrayList(), 200).run()).getMessage());
        assertEquals(-100, (int) N_2.results.get(4103L));
        assertTrue(callback.z);
    }

    /** The platform stream HttpEngine would give, its HTTP done by the engine's OkHttp client: the body goes out on flush. */
    private final class PlatformStream extends BidirectionalStream {
        /**
         * write appends here, and the bytes go out only when flush runs the call, so write never
         * touches the network.
         */
        private final Buffer body = new Buffer();
        /**
         * Built in start but executed only in flush, so a cancel before flush makes execute throw.
         */
        private Call call;
        /**
         * Null until flush; isDone treats null as not done unless the call was canceled.
         */
        private BufferedSource source;

        /**
         * Creates the call without sending it; writeTo runs only inside execute in flush, so it
         * sends whatever write has buffered by then.
         */
        public void start() {
            call = client.newCall(new Request.Builder().url(url + "/echo").post(new RequestBody() {
                public okhttp3.MediaType contentType() { return null; }
                public void writeTo(okio.BufferedSink sink) throws IOException { sink.writeAll(body); }
            }).build());
        }
        /**
         * endOfStream is ignored; the body ends with what has been buffered when flush sends it.
         */
        public void write(ByteBuffer buffer, boolean endOfStream) {
            while (buffer.hasRemaining()) body.writeByte(buffer.get());
        }
        public void flush() {
            try {
                // Blocks until the response arrives; an IOException, as after cancel, is wrapped
                // unchecked because flush declares none.
                source = call.execute().body().source();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        public void read(ByteBuffer buffer) {
            try {
                // Reads at most the space left in buffer and advances its position, which is how
                // the caller learns the count.
                source.read(buffer);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        public void cancel() { call.cancel(); }
        public boolean isDone() {
            try {
                // A failure while checking for more data counts as done.
                return call.isCanceled() || source != null && source.exhausted();
            } catch (IOException e) {
                return true;
            }
        }
        public String getHttpMethod() { return "POST"; }
        public boolean hasTrafficStatsTag() { return false; }
        public int getTrafficStatsTag() { return 0; }
        public boolean hasTrafficStatsUid() { return false; }
        public int getTrafficStatsUid() { return 0; }
        public HeaderBlock getHeaders() { return null; }
        public int getPriority() { return STREAM_PRIORITY_MEDIUM; }
        public boolean isDelayRequestHeadersUntilFirstFlushEnabled() { return true; }
    }

    /**
     * "thumb" and "nail" are buffered by write and sent together on flush, so the echo reads back
     * "thumbnail" and the source is then exhausted; a stream canceled before flush is done at
     * once, and its flush fails.
     */
    @Test
    public void bidiStreamSendsAndReadsThroughThePlatformStream() {
        startApp();
        BidiStreamWrapper stream = new BidiStreamWrapper(new PlatformStream(), new ObjectHolder(), url + "/echo", List.of());
        stream.start();
        stream.write(ByteBuffer.wrap("thumb".getBytes()), false);
        stream.write(ByteBuffer.wrap("nail".getBytes()), true);
        // Nothing has been executed yet, so source is null and the call is not canceled.
        assertFalse(stream.isDone());
        stream.flush();
        ByteBuffer read = ByteBuffer.allocate(64);
        stream.read(read);
        assertEquals("thumbnail", new String(read.array(), 0, read.position()));
        assertTrue(stream.isDone());

        BidiStreamWrapper canceled = new BidiStreamWrapper(new PlatformStream(), new ObjectHolder(), url + "/echo", List.of());
        canceled.start();
        canceled.cancel();
        assertTrue(canceled.isDone());
        // OkHttp throws IOException from execute on a canceled call, and PlatformStream.flush
        // turns it into UncheckedIOException, which passes out through the wrapper.
        assertThrows(UncheckedIOException.class, canceled::flush);
    }

    /**
     * Each HttpEngineConfig apply method sets one option on a platform builder, and the built
     * options read it back; the engine builder checks its inputs, as the throwing cases show.
     */
    @Test
    public void engineConfigReachesThePlatformBuildersWhichCheckIt() {
        QuicOptions.Builder quic = QuicOptions.builder();
        HttpEngineConfig.applyAllowedQuicHost(quic, "photos.local");
        HttpEngineConfig.applyInMemoryServerConfigsCacheSize(quic, 42);
        QuicOptions quicOptions = quic.build();
        assertEquals(Set.of("photos.local"), quicOptions.getAllowedQuicHosts());
        assertEquals(42, quicOptions.getInMemoryServerConfigsCacheSize());
        DnsOptions.StaleDnsOptions.Builder stale = DnsOptions.StaleDnsOptions.builder();
        HttpEngineConfig.applyStaleFreshLookupTimeout(stale, Duration.ofMillis(300));
        HttpEngineConfig.applyStaleMaxExpiredDelay(stale, Duration.ofMinutes(5));
        HttpEngineConfig.applyStaleUseOnNameNotResolved(stale, DnsOptions.DNS_OPTION_ENABLED);
        DnsOptions.StaleDnsOptions staleOptions = stale.build();
        assertEquals(Duration.ofMillis(300), staleOptions.getFreshLookupTimeout());
        assertEquals(Duration.ofMinutes(5), staleOptions.getMaxExpiredDelay());
        assertEquals(DnsOptions.DNS_OPTION_ENABLED, staleOptions.getUseStaleOnNameNotResolved());
        DnsOptions.Builder dns = DnsOptions.builder();
        HttpEngineConfig.applyPersistHostCache(dns, DnsOptions.DNS_OPTION_DISABLED);
        HttpEngineConfig.applyPersistHostCachePeriod(dns, Duration.ofSeconds(30));
        DnsOptions dnsOptions = dns.build();
        assertEquals(DnsOptions.DNS_OPTION_DISABLED, dnsOptions.getPersistHostCache());
        assertEquals(Duration.ofSeconds(30), dnsOptions.getPersistHostCachePeriod());

        HttpEngine.Builder engine = new HttpEngine.Builder(RuntimeEnvironment.getApplication());
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // A disk cache is rejected before a storage path is set and accepted after
        // applyStoragePath with an existing directory; a path that doesn't exist is itself
        // rejected.
        assertThrows(IllegalArgumentException.class, () -> HttpEngineConfig.applyHttpCache(engine, HttpEngine.Builder.HTTP_CACHE_DISK, 1 << 20));
        assertThrows(IllegalArgumentException.class, () -> HttpEngineConfig.applyStoragePath(engine, new File(dir, "missing").getPath()));
        HttpEngineConfig.applyStoragePath(engine, dir.getPath());
        HttpEngineConfig.applyHttpCache(engine, HttpEngine.Builder.HTTP_CACHE_DISK, 1 << 20);
        // A 20-byte pin is rejected and a 32-byte one, the length of a SHA-256 hash, is accepted.
        assertThrows(IllegalArgumentException.class,
                () -> HttpEngineConfig.applyPublicKeyPins(engine, "photos.local", Set.of(new byte[20]), true, Instant.now()));
        HttpEngineConfig.applyPublicKeyPins(engine, "photos.local", Set.of(new byte[32]), true, Instant.now());
    }

    /**
     * The logging constructor wraps the engine id and timestamp in an EngineInfo with both codes
     * at -1, while the Parcel constructor reads an int, a byte array, a string and a long in that
     * order.
     */
    @Test
    public void requestStateRecordsTheEngineAndReadsAParcelInTheWritersOrder() {
        EngineLogger logger = new EngineLogger();
        RequestState engine = new RequestState(logger, 7L, 1234L);
        EngineInfo info = (EngineInfo) engine.name;
        assertSame(logger, engine.data);
        assertEquals(List.of(-1, -1, 7L, 1234L), List.of(info.primaryCode, info.secondaryCode, info.engineId, engine.timestamp));
        assertSame(EngineDefaults.source, info.source);
        assertEquals(ImplVersion.getCronetVersion(), info.version);

        Parcel parcel = Parcel.obtain();
        // Only the array, string and long are checked, as data, name and timestamp; the leading
        // int must still be written so the reads line up.
        parcel.writeInt(3);
        parcel.writeByteArray(new byte[] {4, 5, 6});
        parcel.writeString("asset");
        parcel.writeLong(99L);
        parcel.setDataPosition(0);
        RequestState read = new RequestState(parcel);
        assertArrayEquals(new byte[] {4, 5, 6}, (byte[]) read.data);
        assertEquals("asset", read.name);
        assertEquals(99L, read.timestamp);

        parcel.setDataPosition(0);
        // A leading -1 makes the constructor throw NegativeArraySizeException, so that int is used
        // as an array size.
        parcel.writeInt(-1);
        parcel.setDataPosition(0);
        assertThrows(NegativeArraySizeException.class, () -> new RequestState(parcel));
        parcel.setDataPosition(0);
        parcel.writeInt(0);
        parcel.writeByteArray(new byte[0]);
        // A null string makes construction throw NullPointerException.
        parcel.writeString(null);
        parcel.setDataPosition(0);
        assertThrows(NullPointerException.class, () -> new RequestState(parcel));
        parcel.recycle();
    }
}
