// Stand-in for androidx.credentials' CredentialProviderPlayServicesImpl
package androidx.credentials.playservices;

public final class CredentialProviderPlayServicesImpl {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    /** R8 lambda body: the result goes to the callback. */
    public static void $r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o(credentials.CredentialCallbackTask callback, kotlin.jvm.internal.Ref.ObjectRef result) {
        callback.onResult(result.element);
    }

    /** R8 lambda body: the failure goes to the callback. */
    public static void $r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I(credentials.CredentialCallbackTask callback, Exception error) {
        callback.onError(error);
    }
}
