// Stand-in for WorkManager's PeriodicWorkRequest.Builder
package J4;

/**
 * Takes no repeat interval, unlike WorkManager's builder.
 */
public final class K_2 extends S_2 {
    public K_2(Class<?> workerClass) {
        super(workerClass);
    }

    @Override
    public Object d() {
        return new L_2((R4.q_2) c, tags);
    }
}
