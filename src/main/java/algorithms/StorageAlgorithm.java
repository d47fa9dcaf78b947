package algorithms;

/** How values are stored: AES-GCM, IV first, Base64 encoded. */
public enum StorageAlgorithm {
    AES_GCM_NoPadding
}
