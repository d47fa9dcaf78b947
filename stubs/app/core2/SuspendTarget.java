// Stand-in for a Compose suspend function's owner, re-entered by its continuation
package app.core2;

public interface SuspendTarget {
    Object run(kotlin.coroutines.jvm.internal.ContinuationImpl continuation);
}
