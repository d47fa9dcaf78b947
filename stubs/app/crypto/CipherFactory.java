// Stand-in for a Tink-like cipher engine source
package app.crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface CipherFactory {
    Object hash(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
