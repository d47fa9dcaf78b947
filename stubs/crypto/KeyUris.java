// Stand-in for Tink's Validators.validateKmsKeyUriAndRemovePrefix for "android-keystore://" key URIs
package crypto;

import java.util.Locale;

public final class KeyUris {
    private static final String PREFIX = "android-keystore://";

    public static String toAlias(String keyUri) {
        if (!keyUri.toLowerCase(Locale.US).startsWith(PREFIX)) {
            throw new IllegalArgumentException("key URI must start with " + PREFIX);
        }
        return keyUri.substring(PREFIX.length());
    }
}
