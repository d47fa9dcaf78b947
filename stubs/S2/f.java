// Stand-in for merged library helpers
package S2;

import android.content.Context;
import android.media.AudioManager;

public final class f {
    public static AudioManager E(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    // WorkManager's stateToInt: the stored codes follow the State order, ENQUEUED 0 to CANCELLED 5
    public static int q0(J4.N_2 state) {
        return state.ordinal();
    }
}
