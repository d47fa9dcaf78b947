// Stand-in for WorkManager's Constraints.ContentUriTrigger (arguments in this code's order)
package work;

import android.net.Uri;

public final class ContentUriTrigger {
    private final boolean triggeredForDescendants;
    private final Uri uri;

    public ContentUriTrigger(boolean triggeredForDescendants, Uri uri) {
        this.triggeredForDescendants = triggeredForDescendants;
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isTriggeredForDescendants() {
        return triggeredForDescendants;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ContentUriTrigger && ((ContentUriTrigger) other).uri.equals(uri)
                && ((ContentUriTrigger) other).triggeredForDescendants == triggeredForDescendants;
    }

    @Override
    public int hashCode() {
        return uri.hashCode() * 31 + (triggeredForDescendants ? 1 : 0);
    }
}
