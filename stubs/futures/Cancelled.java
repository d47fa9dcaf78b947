// Stand-in for AndroidX concurrent's AbstractResolvableFuture.Cancellation
package futures;

public final class Cancelled {
}
