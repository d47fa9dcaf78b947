// Stand-in for a Tink-like cipher engine source
package crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface EngineSource {
    Object getCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
