// Stand-in for a Tink-like cipher engine source; it answers app.crypto.CipherFactory's form too
package crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface EngineSource extends app.crypto.CipherFactory {
    Object getCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException;

    @Override
    default Object hash(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return getCipher(transformation);
    }
}
