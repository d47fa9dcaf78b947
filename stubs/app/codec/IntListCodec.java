// Stand-in for AndroidX core's HandlerCompat.createAsync
package app.codec;

import android.os.Handler;
import android.os.Looper;

public final class IntListCodec {
    public static Object forLooper(Looper looper) {
        return Handler.createAsync(looper);
    }
}
