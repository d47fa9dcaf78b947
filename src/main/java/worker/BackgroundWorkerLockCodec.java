/*
 * One p8.l, built lazily on first access and then reused.
 */
package worker;

public final class BackgroundWorkerLockCodec {
    public static final kotlin.Lazy codec = kotlin.LazyKt.lazy(p8.l::new);
}
