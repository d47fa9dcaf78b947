// Stand-in for AbstractFuture's Waiter type
package concurrent;

public class Waiter {
}
