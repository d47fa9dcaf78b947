// Stand-in for Media3's ExoPlaybackException
package player;

public class PlayerException extends Exception {
}
