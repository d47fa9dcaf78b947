// Stand-in for a Media3 shared-state type (only named)
package state;

public class SharedState {
}
