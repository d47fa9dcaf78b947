// Stand-in for emoji2's FontRequestMetadataLoader
package o2;

import android.content.Context;

public final class p_2 implements emoji.MetadataLoader {
    public final Object lock = new Object();
    public java.util.concurrent.ThreadPoolExecutor executor;
    public final Context a;
    public final K1.d_2 b;

    public p_2(Context context, K1.d_2 request) {
        this.a = context.getApplicationContext();
        this.b = request;
    }

    // No font provider can be reached here, so loading fails through the callback
    @Override
    public void load(emoji.LoaderCallback callback) {
        callback.callback.fail(new IllegalStateException("Font provider unavailable"));
        callback.executor.shutdown();
    }
}
