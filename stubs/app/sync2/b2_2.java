// Stand-in for the background_downloader plugin's follow-up of an unhandled status update: it is kept in
// prefs (a JSON map by task id) for the Dart side to fetch later
package app.sync2;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public final class b2_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    private final downloader.Task task;
    private final x2_2 update;
    private final SharedPreferences prefs;

    public b2_2(downloader.Task task, x2_2 update, SharedPreferences prefs, kotlin.coroutines.Continuation<?> completion) {
        this.task = task;
        this.update = update;
        this.prefs = prefs;
    }

    @Override
    public Object invoke(Object continuation) {
        store(prefs, "com.bbflight.background_downloader.statusUpdateMap", task, "taskStatus", update.b.ordinal());
        return kotlin.Unit.INSTANCE;
    }

    static void store(SharedPreferences prefs, String prefsKey, downloader.Task task, String name, Object value) {
        try {
            JSONObject entry = new JSONObject().put("task", new JSONObject(task.getJson().toString())).put(name, value);
            com.google.gson.internal.e_2.Companion.r(prefsKey, task.getTaskId(), entry.toString(), prefs);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
