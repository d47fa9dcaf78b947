// Stand-in for AndroidX core's ShortcutInfoCompat
package shortcuts;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;
import androidx.core.graphics.drawable.IconCompat;
import java.util.Set;
import people.Participant;

/**
 * Plain fields with none of the builder's checks, so a missing id, label or intent is not
 * rejected.
 */
public class ShortcutEntry {
    public Context context;
    public String id;
    public Intent[] intents;
    public ComponentName activity;
    public CharSequence label;
    public CharSequence longLabel;
    public CharSequence disabledMessage;
    public IconCompat icon;
    public boolean alwaysBadged;
    public boolean longLived;
    public int rank;
    public Participant[] participants;
    public Set<String> categories;
    public PersistableBundle extras;
}
