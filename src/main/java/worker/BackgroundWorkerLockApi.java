/*
 * Adds one to EngineRegistry.activeCount while locked. The flag makes repeated lock or unlock
 * calls no-ops, so each instance moves the count by at most one. synchronized keeps the flag and
 * the count in step, and detaching unlocks.
 */
package worker;

import android.content.Context;
import engine.EngineRegistry;

/**
 * BackgroundWorkerLockApi: an engine that locks counts as active until it unlocks or detaches.
 */
public final class BackgroundWorkerLockApi implements f8.a_2 {
    private boolean locked;

    public BackgroundWorkerLockApi(Context context) {
    }

    public synchronized void lock() {
        if (!locked) {
            locked = true;
            EngineRegistry.activeCount.incrementAndGet();
        }
    }

    public synchronized void unlock() {
        if (locked) {
            locked = false;
            EngineRegistry.activeCount.decrementAndGet();
        }
    }

    @Override
    public void onAttachedToEngine(f8.d_2 binding) {
    }

    @Override
    public void onDetachedFromEngine(f8.d_2 binding) {
        unlock();
    }
}
