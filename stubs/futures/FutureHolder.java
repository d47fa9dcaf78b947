// Stand-in for AndroidX concurrent's ListenableFuture holder returned by launchFuture
package futures;

public class FutureHolder {
    public final ResultFuture future = new ResultFuture();
}
