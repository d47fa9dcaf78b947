/*
 * Runs as a command-line program that hosts one Robolectric test. main hands its arguments to that
 * test through a system property and turns the JUnit result into an exit code. The test, start,
 * strips the option pairs, builds Channels, and sends each call line through the messenger.
 * fromJson shapes the JSON arguments into the values the codec encodes, and show renders each
 * decoded reply as one line.
 */
package app.alextran.immich;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: starts MainActivity under Robolectric as Android does, then plays the Dart side.
 * Arguments: [--prefs FILE] [--media DIR] [CALLS]. FILE is a JSON object written into the app's ".ssl"
 * preferences before the start; the files under DIR become the phone's media (a folder an album). CALLS has one call a line: a channel name (the "dev.flutter.pigeon.<app>_mobile."
 * prefix may be left off) and its arguments as a JSON array. Each reply is printed decoded. With no
 * CALLS, the registered channel names are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DartSide {
    /**
     * JUnit test methods take no arguments, so they travel as one newline-joined system property
     * that start splits again; an argument that itself contains a newline comes out as two.
     */
    public static void main(String[] args) {
        System.setProperty("dartside.args", String.join("\n", args));
        org.junit.runner.Result result = new JUnitCore().run(DartSide.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exits 0 only when exactly one test ran and it passed; a run count of zero, as when the
        // runner rejects the class, also gives 1.
        System.exit(result.wasSuccessful() && result.getRunCount() == 1 ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // With no arguments the property is "", whose split gives [""], so the next line drops
        // empty entries to leave an empty list.
        List<String> args = new ArrayList<>(List.of(System.getProperty("dartside.args", "").split("\n")));
        args.removeIf(String::isEmpty);
        // Options are recognised only in this order, --prefs before --media, each with the next
        // argument as its value; given the other way round, "--prefs" would be left as the calls
        // file path.
        if (args.size() >= 2 && args.get(0).equals("--prefs")) {
            writePrefs(new JSONObject(read(args.get(1))));
            args = args.subList(2, args.size());
        }
        if (args.size() >= 2 && args.get(0).equals("--media")) {
            addMedia(new java.io.File(args.get(1)).getAbsoluteFile());
            args = args.subList(2, args.size());
        }
        // Built only after preferences and media are in place, because constructing Channels
        // starts the activity, which reads them.
        Channels app = new Channels();
        if (args.isEmpty()) {
            // The TreeSet sorts the names so the list prints in the same order every run.
            new TreeSet<>(app.messenger.handlers.keySet()).forEach(System.out::println);
            return;
        }
        // The calls file is read whole; blank lines and lines starting with # are skipped.
        for (String line : read(args.get(0)).split("\n")) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // Splits at the first space only: "Api.method [1, 2]" gives channel "Api.method" and
            // arguments "[1, 2]"; a line with no space is sent an empty argument list.
            int space = line.indexOf(' ');
            String channel = space < 0 ? line : line.substring(0, space);
            String arguments = space < 0 ? "[]" : line.substring(space + 1);
            // The prefix is added only when the name as written has no handler, so full names
            // outside the prefix still work; an unknown short name is sent with the prefix.
            if (!app.messenger.handlers.containsKey(channel)) {
                channel = Channels.PREFIX + channel;
            }
            // Prints the last two dot-separated parts: for
            // "dev.flutter.pigeon.immich_mobile.Api.method" the inner lastIndexOf finds the dot
            // before "method", the outer one the dot before "Api", giving "Api.method".
            System.out.println(channel.substring(channel.lastIndexOf('.', channel.lastIndexOf('.') - 1) + 1)
                    + " -> " + show(call(app, channel, fromJson(new JSONArray(arguments)))));
        }
    }

    /**
     * Waits up to 30 s, longer than Channels.await's 10 s, and reports a missing reply as the text
     * "(no reply)" instead of failing, so the remaining lines still run.
     */
    private static Object call(Channels app, String channel, Object arguments) throws InterruptedException {
        AtomicReference<Object[]> reply = app.sendTo(channel, arguments);
        return Channels.idleUntil(() -> reply.get() != null, 30_000) ? reply.get()[0] : "(no reply)";
    }

    /** The phone's media store, its rows made from the files under root (an album a folder). */
    private static void addMedia(java.io.File root) throws Exception {
        // The media provider is registered under the authority "media" and a mounted primary
        // volume rooted at root is added before any row is inserted, so the inserted paths lie on
        // a known volume.
        android.app.Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(com.android.providers.media.MediaProvider.class, "media");
        shadowOf(app.getSystemService(android.os.storage.StorageManager.class)).addStorageVolume(
                new org.robolectric.shadows.StorageVolumeBuilder("emulated;0", root, "Internal",
                        android.os.Process.myUserHandle(), "mounted").setIsPrimary(true).build());
        try (java.util.stream.Stream<java.nio.file.Path> paths = Files.walk(root.toPath())) {
            // Files.walk also yields folders, so only regular files become rows; sorting fixes the
            // insertion order across runs, and the try block closes the stream.
            for (java.nio.file.Path path : (Iterable<java.nio.file.Path>) paths.filter(Files::isRegularFile).sorted()::iterator) {
                android.content.ContentValues values = new android.content.ContentValues();
                // Only the DATA column, the file's path, is set; the provider fills in the rest of
                // the row.
                values.put(android.provider.MediaStore.MediaColumns.DATA, path.toString());
                app.getContentResolver().insert(android.provider.MediaStore.Files.getContentUri(
                        android.provider.MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
            }
        }
    }

    /**
     * Booleans stay booleans, JSON integers of either size are stored as long, and anything else
     * (doubles, strings, arrays, nested objects) is stored as its string form.
     */
    private static void writePrefs(JSONObject prefs) throws Exception {
        SharedPreferences.Editor editor =
                RuntimeEnvironment.getApplication().getSharedPreferences("immich.ssl", 0).edit();
        for (Iterator<String> keys = prefs.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = prefs.get(key);
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer || value instanceof Long) {
                editor.putLong(key, ((Number) value).longValue());
            } else {
                editor.putString(key, value.toString());
            }
        }
        // commit writes synchronously, so the values are stored before the activity is built.
        editor.commit();
    }

    /**
     * JSON as the Dart side's Pigeon codec sends it: ints as 64-bit, arrays as lists, objects as maps. An
     * object whose one key names a class ({"background.BackgroundWorkerSettings": [true, 1200]}) is that
     * class made from the listed arguments, for a channel whose codec sends it as a type of its own.
     */
    private static Object fromJson(Object json) throws Exception {
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            // Only a one-key object can name a class; any other size leaves first empty, which
            // fails the pattern.
            String first = object.length() == 1 ? object.keys().next() : "";
            // The key must be a dotted name ending in a capitalised part, and its value an array:
            // {"background.BackgroundWorkerSettings": [true, 1200]} matches, {"a": [1]} does not.
            if (first.matches("(\\w+\\.)+[A-Z][\\w$]*") && object.get(first) instanceof JSONArray) {
                List<?> arguments = (List<?>) fromJson(object.get(first));
                // Picks the first public constructor whose parameter count equals the number of
                // arguments, by count alone; if none has that count, the object falls through and
                // becomes a plain map.
                for (java.lang.reflect.Constructor<?> constructor : Class.forName(first).getConstructors()) {
                    if (constructor.getParameterCount() == arguments.size()) {
                        return constructor.newInstance(arguments.toArray());
                    }
                }
            }
            // A LinkedHashMap keeps the keys in the order JSONObject.keys returns them.
            Map<String, Object> map = new java.util.LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        // Widens ints to long so small numbers are sent as 64-bit values; longs and doubles pass
        // through as they are.
        if (json instanceof Integer) {
            return ((Integer) json).longValue();
        }
        // JSONObject.NULL becomes a Java null; strings and booleans pass through unchanged.
        return json == JSONObject.NULL ? null : json;
    }

    /**
     * Strings are quoted with escapes, byte arrays print only their length, lists and maps are
     * rendered recursively, and anything else, null included, goes through String.valueOf.
     */
    private static String show(Object value) {
        if (value instanceof String) {
            return JSONObject.quote((String) value);
        }
        if (value instanceof byte[]) {
            return "bytes(" + ((byte[]) value).length + ")";
        }
        if (value instanceof List) {
            List<String> items = new ArrayList<>();
            ((List<?>) value).forEach(item -> items.add(show(item)));
            return "[" + String.join(", ", items) + "]";
        }
        if (value instanceof Map) {
            List<String> items = new ArrayList<>();
            ((Map<?, ?>) value).forEach((k, v) -> items.add(show(k) + ": " + show(v)));
            return "{" + String.join(", ", items) + "}";
        }
        return String.valueOf(value);
    }

    /**
     * Reads the whole file and decodes it as UTF-8.
     */
    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }
}
