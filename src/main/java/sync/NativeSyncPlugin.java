package sync;

/** The native sync API as a Flutter plugin that also follows the activity (for trash requests). */
public interface NativeSyncPlugin extends f8.a_2, f8.f_2, t2.x_2.ResultListener {
}
