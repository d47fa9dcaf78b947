// Stand-in for Media3's AudioBecomingNoisyManager receiver (manager: its AudioBecomingNoisyManager; listener: the player's component listener)
package app.platform;

import android.content.BroadcastReceiver;

import player.PlayerCore;

public abstract class NoisyAudioReceiver extends BroadcastReceiver {
    public Manager manager;
    public Listener listener;

    public static class Manager {
        public boolean registered;
    }

    public static class Listener {
        public PlayerCore player;
    }
}
