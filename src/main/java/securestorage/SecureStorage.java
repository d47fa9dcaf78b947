/*
 * Keeps string values in a named SharedPreferences file, each UTF-8 encoded, encrypted by a
 * KeystoreCipher and stored as unwrapped Base64. Callers set options and call applyOptions. write
 * and readAll then open the file and fetch its key through ensureInitialized on first use. decrypt
 * uses the cipher from the last ensureInitialized, so one must have run first.
 */
package securestorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import algorithms.KeyAlgorithm;
import algorithms.StorageAlgorithm;
import crypto.CipherConfig;
import keystore.AndroidKeyStoreManager;
import keystore.KeystoreCipher;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Values kept in a SharedPreferences file, each encrypted with AES-GCM under a keystore key named
 * after the file. Options: "sharedPreferencesName", "preferencesKeyPrefix".
 */
public final class SecureStorage {
    private static final String DEFAULT_NAME = "FlutterSecureStorage";
    private static final String DEFAULT_PREFIX = "secure_storage";
    private static final byte[] NO_AAD = new byte[0];

    private final Context context;
    public Map options;
    /**
     * Stays null until ensureInitialized finishes, and that null is how it knows whether to open
     * the file.
     */
    public Object preferences;
    public Object cipherConfig;
    /**
     * StorageHandler.getKey prepends it with "_", and readAll strips it off. write stores keys
     * exactly as given.
     */
    String keyPrefix = DEFAULT_PREFIX;
    private String name = DEFAULT_NAME;
    private KeystoreCipher cipher;

    public SecureStorage(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Missing or null options mean defaults. For example, {sharedPreferencesName: "Vault"} selects
     * file Vault with prefix secure_storage and, because the name changed, drops the open file so
     * the next call reopens it.
     */
    public void applyOptions() {
        Map options = this.options != null ? this.options : new HashMap();
        String name = (String) options.getOrDefault("sharedPreferencesName", DEFAULT_NAME);
        keyPrefix = (String) options.getOrDefault("preferencesKeyPrefix", DEFAULT_PREFIX);
        if (!name.equals(this.name)) {
            this.name = name;
            preferences = null;
        }
    }

    /** Opens the preferences file, records its algorithms and gets the file's keystore key (made on first use). */
    public void ensureInitialized() throws Exception {
        if (preferences != null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // An unknown stored name makes valueOf throw. Absent names take the defaults and are
        // written back on the next line, so the file records its algorithms.
        KeyAlgorithm keyAlgorithm = KeyAlgorithm.valueOf(prefs.getString("FlutterSecureSAlgorithmKey", KeyAlgorithm.ANDROID_KEYSTORE_AES.name()));
        StorageAlgorithm storageAlgorithm = StorageAlgorithm.valueOf(prefs.getString("FlutterSecureSAlgorithmStorage", StorageAlgorithm.AES_GCM_NoPadding.name()));
        prefs.edit().putString("FlutterSecureSAlgorithmKey", keyAlgorithm.name()).putString("FlutterSecureSAlgorithmStorage", storageAlgorithm.name()).apply();
        String keyUri = "android-keystore://" + name;
        AndroidKeyStoreManager.generateKeyIfAbsent(keyUri);
        cipher = new AndroidKeyStoreManager().getCipher(keyUri);
        cipherConfig = new CipherConfig(keyAlgorithm, storageAlgorithm);
        // Assigned last: if any step above throws, preferences stays null and the next call
        // retries from the start.
        preferences = prefs;
    }

    /** Values are always encrypted here, never by the preferences file itself. */
    public boolean usesEncryptedPreferences() {
        return false;
    }

    public void write(String key, String value) throws Exception {
        ensureInitialized();
        String encrypted = Base64.encodeToString(cipher.encrypt(value.getBytes(StandardCharsets.UTF_8), NO_AAD), Base64.NO_WRAP);
        ((SharedPreferences) preferences).edit().putString(key, encrypted).apply();
    }

    public String decrypt(String stored) throws Exception {
        // A missing entry reads as null instead of failing in Base64.decode.
        if (stored == null) {
            return null;
        }
        return new String(cipher.decrypt(Base64.decode(stored, Base64.NO_WRAP), NO_AAD), StandardCharsets.UTF_8);
    }

    /** Every entry under the key prefix, with the prefix taken off and the value decrypted. */
    public Map<String, String> readAll() throws Exception {
        ensureInitialized();
        Map<String, String> all = new HashMap<>();
        // For example, prefix secure_storage turns stored key secure_storage_token into token. The
        // algorithm entries and keys with other prefixes are skipped.
        String prefix = keyPrefix + "_";
        for (Map.Entry<String, ?> entry : ((SharedPreferences) preferences).getAll().entrySet()) {
            if (entry.getKey().startsWith(prefix) && entry.getValue() instanceof String) {
                all.put(entry.getKey().substring(prefix.length()), decrypt((String) entry.getValue()));
            }
        }
        return all;
    }
}
