// Stand-in for Media3's AudioCapabilities.getCapabilities
package audio;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;

import java.util.List;

public final class HdmiUtils {
    public static final tracking.Tracker tracker = new tracking.Tracker();

    // A plugged HDMI sink reports its encodings and channel count; otherwise stereo PCM.
    public static media.Capabilities fromIntent(Context context, Intent intent, media.Capabilities capabilities, AudioDeviceInfo routedDevice, List devices) {
        // Uses only the intent; Media3 also checks the routed device, such as Bluetooth output.
        if (intent != null && intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 1) {
            return new media.Capabilities(intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS), intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 8));
        }
        return new media.Capabilities(new int[] { AudioFormat.ENCODING_PCM_16BIT }, 2);
    }
}
