// Stand-in for AndroidX core's ContentInfoCompat
package widget;

import app.content.ContentInfoSource;

public final class ContentPayload {
    public final ContentInfoSource compat;

    public ContentPayload(ContentInfoSource compat) {
        this.compat = compat;
    }
}
