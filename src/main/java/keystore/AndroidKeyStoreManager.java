/*
 * Creates AES-256 GCM keys in the Android Keystore and hands out ciphers for them, with each key
 * found by turning a key URI into an alias through KeyUris. generateKeyIfAbsent makes a fresh
 * manager, checks the alias, and generates the key only if it is missing, doing both under the
 * shared static LOCK. hasKey reloads the keystore and retries once when a lookup fails with a
 * NullPointerException. getCipher checks each cipher with an encrypt-then-decrypt round trip
 * before returning it.
 */
package keystore;

import crypto.KeyUris;
import crypto.RandomBytes;

import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

public final class AndroidKeyStoreManager {

    /**
     * Shared by all instances, so two callers of generateKeyIfAbsent cannot both see a missing
     * alias and both generate a key.
     */
    public static final Object LOCK = new Object();

    /**
     * Not final: hasKey replaces it with a newly loaded keystore when a lookup fails.
     */
    public KeyStore keyStore;

    public AndroidKeyStoreManager() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore instance;
        // Any load failure is rethrown as an unchecked IllegalStateException, so the checked
        // exceptions declared here never come from this block.
        try {
            instance = KeyStore.getInstance("AndroidKeyStore");
            instance.load(null);
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
        this.keyStore = instance;
    }

    public static void generateAesKey(String keyUri) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        String alias = KeyUris.toAlias(keyUri);
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        keyGenerator.init(new KeyGenParameterSpec.Builder(alias, 3).setKeySize(256).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build());
        keyGenerator.generateKey();
    }

    /**
     * Returns true only when this call created the key, and false when the alias already existed.
     */
    public static boolean generateKeyIfAbsent(String keyUri) throws GeneralSecurityException {
        try {
            AndroidKeyStoreManager androidKeyStoreManager = new AndroidKeyStoreManager();
            synchronized (LOCK) {
                if (androidKeyStoreManager.hasKey(keyUri)) {
                    return false;
                }
                generateAesKey(keyUri);
                return true;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped, so callers see checked keystore errors
            // and the constructor's IllegalStateException as they were thrown.
            throw sneakyThrow(thrown);
        }
    }

    public final synchronized boolean hasKey(String keyUri) throws GeneralSecurityException {
        String alias = KeyUris.toAlias(keyUri);
        try {
            return this.keyStore.containsAlias(alias);
        } catch (NullPointerException unused) {
            Log.w("d", "Keystore is temporarily unavailable, wait, reinitialize Keystore and try again.");
            try {
                // Math.random() is in [0, 1), so the wait is 0 to 39 ms after the int cast.
                Thread.sleep((int) (Math.random() * 40.0d));
            } catch (InterruptedException interrupted) {
            }
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                // The field is replaced before load runs, so later calls use the new instance even
                // if this load throws.
                this.keyStore = keyStore;
                keyStore.load(null);
                return this.keyStore.containsAlias(alias);
            } catch (IOException e) {
                throw new GeneralSecurityException(e);
            }
        }
    }

    public final synchronized KeystoreCipher getCipher(String keyUri) throws GeneralSecurityException {
        KeystoreCipher keystoreCipher = new KeystoreCipher(KeyUris.toAlias(keyUri), this.keyStore);
        byte[] message = RandomBytes.generate(10);
        byte[] emptyAad = new byte[0];
        // Round trip of 10 random bytes with empty AAD; any mismatch rejects the cipher with a
        // KeyStoreException instead of returning it.
        if (!Arrays.equals(message, keystoreCipher.decrypt(keystoreCipher.encrypt(message, emptyAad), emptyAad))) {
            throw new KeyStoreException("cannot use Android Keystore: encryption/decryption of non-empty message and empty aad returns an incorrect result");
        }
        return keystoreCipher;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
