// Stand-in for OkHttp's Http2Connection.ReaderRunnable task lambdas (onStream, onSettings)
package http2;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.Settings;

public final class ReaderRunnable {
    public static kotlin.Unit h(Http2Connection connection, Http2Stream stream) {
        try {
            connection.getListener$okhttp().onStream(stream);
        } catch (java.io.IOException e) {
            okhttp3.internal.platform.Platform.Companion.get().log("Http2Connection.Listener failure for " + connection.getConnectionName$okhttp(), 4, e);
            try {
                stream.close(ErrorCode.PROTOCOL_ERROR, e);
            } catch (java.io.IOException ignored) {
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public static kotlin.Unit c(Http2Connection connection, kotlin.jvm.internal.Ref.ObjectRef settings) {
        connection.getListener$okhttp().onSettings(connection, (Settings) settings.element);
        return kotlin.Unit.INSTANCE;
    }
}
