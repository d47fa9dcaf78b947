/*
 * Tests StorageHandler through ShortcutTask the way a method channel would. Each helper call packs
 * key, value and options into an argument map, runs the task, and returns the newest reply that a
 * MethodResult recorded. The tests check encrypted writes, reads, listing and deletion in a named
 * preferences file. They also check how an unreadable stored value is answered with and without
 * resetOnError, and they use the keystore manager's key creation and AEAD cipher directly.
 */
package app.net.wrappers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import channels.MethodInvocation;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import keystore.AndroidKeyStoreManager;
import keystore.AndroidKeyStoreProvider;
import keystore.KeystoreCipher;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import securestorage.MethodResult;
import securestorage.StorageHandler;

@RunWith(RobolectricTestRunner.class)
public class SecureStorageTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final StorageHandler handler = new StorageHandler(context);
    /**
     * Every reply the handler sends, in order. Since call returns the newest one, each call must
     * add exactly one reply for the result to be its own.
     */
    private final List<Object> replies = new ArrayList<>();

    @Before
    public void installKeystore() {
        // Runs before each test, so every test starts with the provider installed.
        AndroidKeyStoreProvider.install();
    }

    private Object call(String method, String key, String value, Map<String, Object> options) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("key", key);
        arguments.put("value", value);
        arguments.put("options", options);
        MethodResult result = new MethodResult() {
            public void success(Object r) { replies.add(r); }
            public void error(String code, String message, Object details) { replies.add(Arrays.asList("error", code, message)); }
            public void notImplemented() { replies.add("notImplemented"); }
        };
        // Run directly on the test thread; the assertions depend on the reply being recorded by
        // the time run returns.
        new ShortcutTask(handler, new MethodInvocation(method, arguments), result, 2).run();
        return replies.get(replies.size() - 1);
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void writesReadsListsAndDeletes() {
        Map<String, Object> options = new HashMap<>();
        options.put("sharedPreferencesName", "store1");
        assertEquals(null, call("write", "token", "s3cret", options));
        call("write", "user", "ann", options);
        // The value is stored under the key with a secure_storage_ prefix, and the stored text
        // differs from the plain value.
        String stored = prefs("store1").getString("secure_storage_token", null);
        assertNotEquals("s3cret", stored);
        assertEquals("s3cret", call("read", "token", null, options));
        // readAll drops the prefix and gives each entry back as its plain value.
        assertEquals(Map.of("token", "s3cret", "user", "ann"), call("readAll", null, null, options));
        assertEquals(true, call("containsKey", "user", null, options));
        // A key that was never written answers null, not an error.
        assertEquals(null, call("read", "missing", null, options));

        call("delete", "token", null, options);
        assertEquals(false, call("containsKey", "token", null, options));
        assertEquals(Map.of("user", "ann"), call("readAll", null, null, options));
        call("deleteAll", null, null, options);
        assertEquals(Map.of(), call("readAll", null, null, options));
        // The algorithm setting is still there after deleteAll.
        assertEquals("ANDROID_KEYSTORE_AES", prefs("store1").getString("FlutterSecureSAlgorithmKey", null));

        // A write with no value fails with the string code "null" and a null message.
        assertEquals(Arrays.asList("error", "null", null), call("write", "token", null, options));
        assertEquals("notImplemented", call("rename", "token", null, options));
    }

    @Test
    public void unreadableValueFailsOrResetsOnError() {
        Map<String, Object> options = new HashMap<>();
        options.put("sharedPreferencesName", "store2");
        call("write", "a", "1", options);
        // Written straight into the preferences, past the handler, so the value under
        // secure_storage_b is not one the cipher produced.
        prefs("store2").edit().putString("secure_storage_b", "bm90IGEgY2lwaGVydGV4dA==").commit();

        List<?> error = (List<?>) call("read", "b", null, options);
        assertEquals(Arrays.asList("error", "Exception encountered", "read"), error);
        // Without resetOnError, the bad entry fails only its own read, and a still decrypts.
        assertEquals("1", call("read", "a", null, options));

        // The option is passed as the string "true", not a Boolean.
        options.put("resetOnError", "true");
        assertEquals("Data has been reset", call("read", "b", null, options));
        // The reset cleared the whole store, including the readable entry a.
        assertEquals(Map.of(), call("readAll", null, null, options));
        assertEquals("AES_GCM_NoPadding", prefs("store2").getString("FlutterSecureSAlgorithmStorage", null));
    }

    @Test
    public void keystoreManagerCreatesFindsAndUsesKeys() throws Exception {
        String uri = "android-keystore://manager_key";
        AndroidKeyStoreManager manager = new AndroidKeyStoreManager();
        assertFalse(manager.hasKey(uri));
        // Returns true only when it created the key; the second call finds the key and returns
        // false.
        assertTrue(AndroidKeyStoreManager.generateKeyIfAbsent(uri));
        assertFalse(AndroidKeyStoreManager.generateKeyIfAbsent(uri));
        assertTrue(manager.hasKey(uri));

        KeystoreCipher cipher = manager.getCipher(uri);
        byte[] aad = {1, 2};
        byte[] sealed = cipher.encrypt("hello".getBytes(), aad);
        assertArrayEquals("hello".getBytes(), cipher.decrypt(sealed, aad));
        // The associated data is bound into the ciphertext, so decrypting with different AAD fails
        // authentication.
        assertThrows(GeneralSecurityException.class, () -> cipher.decrypt(sealed, new byte[0]));

        assertThrows(GeneralSecurityException.class, () -> manager.getCipher("android-keystore://absent"));
        // A missing key under the keystore scheme is a GeneralSecurityException, whereas a URI
        // with another scheme is an argument error.
        assertThrows(IllegalArgumentException.class, () -> manager.hasKey("gcp-kms://other"));
    }
}
