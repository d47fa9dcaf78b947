// Stand-in for EmojiCompat's MetadataRepoLoaderCallback; decode stands in for androidx.credentials' error conversion
package codec;

public abstract class IntListCodec {
    public abstract void fail(Throwable error);

    // Play services' error code and message as a credential error (androidx.credentials' convertToPlayServicesError).
    public static credentialapi.CredentialError decode(int code, String message) {
        return new credentialapi.CreateError("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/" + code, message);
    }
}
