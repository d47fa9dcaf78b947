// Stand-in for the Media3 object whose monitor a release event waits on
package player;

public class SyncToken {
}
