// Stand-in for Media3's audio capabilities receiver state
package audio;

public class RouterState {
}
