package com.google.gson.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import app.alextran.immich.Channels;
import app.platform.PlatformUtils;
import app.sync2.ChannelConfig;
import app.sync2.E1;
import app.sync2.TaskLoopJob;
import app.sync2.u2_2;
import app.sync2.y1_2;
import downloader.Task;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Background-download updates: the host worker's calls into e_2, posted through app/sync2 to the Dart side. */
@RunWith(RobolectricTestRunner.class)
public class DownloadUpdatesTest {
    private static final String CHANNEL = "com.bbflight.background_downloader.background";
    private static final String TASK_MAP = "com.bbflight.background_downloader.taskMap.v2";

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("downloader", Context.MODE_PRIVATE);
    private Job loop;

    private static Task task(String json) {
        return new Task((JsonObject) Json.Default.parseToJsonElement(json));
    }

    private static Object run(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /** Starts the update queue's loop, as the plugin does when it attaches. */
    private void startLoop() {
        loop = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new TaskLoopJob().loop(scope, cont));
    }

    @After
    public void tearDown() {
        if (loop != null) {
            loop.cancel(null);
        }
        ChannelConfig.backgroundChannels.clear();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        assertTrue("timed out", app.alextran.immich.Channels.idleUntil(done, 10_000));
    }

    @Test
    public void finishedTaskSendsProgressThenStatusToDartAndLeavesTaskMap() throws Exception {
        Channels app = new Channels();
        List<Object> calls = new ArrayList<>();
        // The Dart side of the background channel: records each call and answers true (handled)
        CallCodec codec = new CallCodec();
        app.messenger.setMessageHandler(CHANNEL, (message, reply) -> {
            synchronized (calls) {
                calls.add(codec.call(message));
            }
            reply.accept(ByteBuffer.wrap(new byte[] {0, 1}));
        }, null);
        ChannelConfig.backgroundChannels.put("", new p8.p_2(app.messenger, CHANNEL));

        Task done = task("{\"taskId\":\"t1\",\"url\":\"http://127.0.0.1/a\",\"updates\":3}");
        Task other = task("{\"taskId\":\"t2\",\"url\":\"http://127.0.0.1/b\"}");
        prefs.edit().putString(TASK_MAP, "{\"t1\":" + done.getJson() + ",\"t2\":" + other.getJson() + "}").commit();
        assertEquals(2, PlatformUtils.Companion.loadTaskMap(prefs).size());

        startLoop();
        run((scope, cont) -> new e_2().E(done, u2_2.complete, prefs, null, "ok", null, 200, null, null, context, cont));
        idleUntil(() -> {
            synchronized (calls) {
                return calls.size() == 2;
            }
        });

        String payload = done.getJson().toString();
        assertEquals(Arrays.asList("progressUpdate", Arrays.asList(payload, 1.0, -1L, -1.0, -1000L)), calls.get(0));
        assertEquals(Arrays.asList("statusUpdate", Arrays.asList(payload, 2, "ok", null, 200, null, null)), calls.get(1));
        Map<String, Task> left = PlatformUtils.Companion.loadTaskMap(prefs);
        assertEquals(java.util.Collections.singleton("t2"), left.keySet());
        assertTrue(y1_2.a.items.contains("t1"));
    }

    /** Decodes a method call as Flutter's standard method codec writes it: the name, then the arguments. */
    private static final class CallCodec extends p8.l {
        List<Object> call(ByteBuffer message) {
            message.rewind();
            message.order(java.nio.ByteOrder.nativeOrder());
            return Arrays.asList(readValue(message), readValue(message));
        }
    }

    @Test
    public void unhandledResumeDataIsKeptInPrefs() throws Exception {
        // No Dart handler on the channel: the post is not handled, so its follow-up stores the data
        Channels app = new Channels();
        ChannelConfig.backgroundChannels.put("", new p8.p_2(app.messenger, CHANNEL));
        Task paused = task("{\"taskId\":\"t3\",\"url\":\"http://127.0.0.1/c\"}");
        startLoop();
        run((scope, cont) -> e_2.Companion.D(new E1(paused, "/tmp/part", 42L, "etag"), prefs, cont));
        idleUntil(() -> prefs.contains("com.bbflight.background_downloader.resumeDataMap"));

        JSONObject stored = new JSONObject(new JSONObject(
                prefs.getString("com.bbflight.background_downloader.resumeDataMap", null)).getString("t3"));
        assertEquals("/tmp/part", stored.getString("data"));
        assertEquals("t3", stored.getJSONObject("task").getString("taskId"));
    }

    @Test
    public void jsonMapKeyInPrefsIsSetKeepingOthers() throws Exception {
        e_2.Companion.r("map", "a", "1", prefs);
        e_2.Companion.r("map", "b", "2", prefs);
        e_2.Companion.r("map", "a", "3", prefs);
        JSONObject map = new JSONObject(prefs.getString("map", null));
        assertEquals(2, map.length());
        assertEquals("3", map.getString("a"));
        assertEquals("2", map.getString("b"));
    }

    @Test
    public void requestUrlGetsTokensInQueryAndHeaders() throws Exception {
        Task request = task("{\"taskId\":\"t4\",\"url\":\"http://127.0.0.1/d?x=1&token=old\",\"headers\":{\"A\":\"b\"},"
                + "\"options\":{\"auth\":{\"accessToken\":\"tok\",\"expiresAt\":" + (System.currentTimeMillis() + 600_000)
                + ",\"queryParams\":{\"token\":\"{accessToken}\"},\"headers\":{\"Authorization\":\"Bearer {accessToken}\"}}}}");
        Task resolved = (Task) run((scope, cont) -> PlatformUtils.Companion.prepareTask(context, request, cont));
        assertEquals("http://127.0.0.1/d?x=1&token=tok", resolved.getUrl());
        assertEquals(Map.of("A", "b", "Authorization", "Bearer tok"), resolved.getHeaders());

        Task plain = task("{\"taskId\":\"t5\",\"url\":\"http://127.0.0.1/e\"}");
        assertEquals(plain, run((scope, cont) -> PlatformUtils.Companion.prepareTask(context, plain, cont)));
    }
}
