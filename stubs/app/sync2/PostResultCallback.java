// Stand-in for the background_downloader plugin's answer to a background-channel post: whether Dart handled it
package app.sync2;

import kotlinx.coroutines.CompletableDeferred;

public final class PostResultCallback implements N7.b_2 {
    private final CompletableDeferred<Boolean> result;
    public final int kind;

    public PostResultCallback(CompletableDeferred<Boolean> result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void a() {
        result.complete(false);
    }

    @Override
    public void b(String errorCode, String errorMessage, Object errorDetails) {
        result.complete(false);
    }

    @Override
    public void c(Object value) {
        result.complete(Boolean.TRUE.equals(value));
    }
}
