// Stand-in for AndroidX core's ContentInfoCompat.Compat
package app.content;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {
    ClipData getClip2();

    int getFlags2();

    int getSource();

    ContentInfo getContentInfo();
}
