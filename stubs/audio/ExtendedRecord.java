// Stand-in for a Media3 task record carrying its player listener
package audio;

public class ExtendedRecord {
    public player.PlayerListener listener;
}
