// Stand-in for Media3's WakeLockManager/WifiLockManager (holder: the lock holder)
package app.holder;

public class LockController {
    public Object holder;
}
