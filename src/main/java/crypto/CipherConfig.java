package crypto;

/** The key and storage algorithms a preferences file was set up with. */
public final class CipherConfig {
    public final Object keyAlgorithm;
    public final Object storageAlgorithm;

    public CipherConfig(Object keyAlgorithm, Object storageAlgorithm) {
        this.keyAlgorithm = keyAlgorithm;
        this.storageAlgorithm = storageAlgorithm;
    }
}
