// Stand-in for Media3's AudioAttributes
package R2;

import android.media.AudioAttributes;

public final class d_2 {
    public AudioAttributes a() {
        return new AudioAttributes.Builder().build();
    }
}
