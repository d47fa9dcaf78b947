// Stand-in for Media3's AudioCapabilitiesReceiver
package audio;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.Arrays;
import java.util.List;

public abstract class RouteInfo {
    public final Context context;
    public media.Capabilities capabilities;
    public AudioDeviceInfo routedDevice;

    public RouteInfo(Context context, media.Capabilities capabilities) {
        this.context = context;
        this.capabilities = capabilities;
    }

    public List devices() {
        return Arrays.asList(((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getDevices(AudioManager.GET_DEVICES_OUTPUTS));
    }

    public abstract void update(media.Capabilities capabilities);
}
