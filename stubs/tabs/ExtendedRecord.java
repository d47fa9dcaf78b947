// Stand-in for AndroidX browser's CustomTabsIntent (intent and start options)
package tabs;

import android.content.Intent;
import android.os.Bundle;

public class ExtendedRecord {
    public Intent intent;
    public Bundle options;
}
