// Stand-in for emoji2's FontRequestMetadataLoader
package o2;

import android.content.Context;

public final class p_2 {
    public final Context a;
    public final K1.d_2 b;

    public p_2(Context context, K1.d_2 request) {
        this.a = context.getApplicationContext();
        this.b = request;
    }
}
