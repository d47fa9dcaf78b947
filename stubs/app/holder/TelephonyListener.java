// Stand-in for Media3's NetworkTypeObserver display-info callback (API 31+): 5G NSA reports 10, else 5
package app.holder;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public class TelephonyListener extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    private final NetworkStateTracker tracker;

    public TelephonyListener(NetworkStateTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int overrideType = displayInfo.getOverrideNetworkType();
        boolean fiveGNsa = overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                || overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        tracker.updateNetworkType(fiveGNsa ? 10 : 5);
    }
}
