// Stand-in for AbstractFuture's Listener type
package concurrent;

public class Listener {
}
