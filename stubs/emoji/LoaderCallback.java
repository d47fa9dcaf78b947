// Stand-in for EmojiCompat's background loader callback (hands the result on and shuts its executor down)
package emoji;

import codec.IntListCodec;
import java.util.concurrent.ThreadPoolExecutor;

public final class LoaderCallback {
    public final IntListCodec callback;
    public final ThreadPoolExecutor executor;

    public LoaderCallback(IntListCodec callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
