// Stand-in for AbstractFuture's FutureState type
package concurrent;

public class FutureState {
}
