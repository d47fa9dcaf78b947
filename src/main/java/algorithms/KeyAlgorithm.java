package algorithms;

/** How the storage key is kept: an AES-256 key inside the Android keystore. */
public enum KeyAlgorithm {
    ANDROID_KEYSTORE_AES
}
