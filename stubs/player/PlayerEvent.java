// Stand-in for a Media3 player event
package player;

public class PlayerEvent {
}
