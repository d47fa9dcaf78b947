// Stand-in for Glide's SafeKeyGenerator.PoolableDigestContainer
package t5;

import java.security.MessageDigest;

public final class h_2 {
    public final MessageDigest a;

    public h_2(MessageDigest digest) {
        this.a = digest;
    }
}
