// Stand-in for Media3's ExoPlayerImpl component listener
package player;

public class PlayerListener {
    public PlayerImpl owner;
}
