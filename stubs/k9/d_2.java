// Stand-in for kotlinx-coroutines' Dispatchers.IO
package k9;

public final class d_2 {
    public static final kotlinx.coroutines.CoroutineDispatcher A = kotlinx.coroutines.Dispatchers.getIO();
}
