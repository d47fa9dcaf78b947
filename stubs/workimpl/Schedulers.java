// Stand-in for WorkManager's Schedulers.schedule
package workimpl;

/**
 * In this stub, schedule ignores configuration and hands each scheduler the database, unlike
 * WorkManager, which passes eligible work specs.
 */
public final class Schedulers {
    public static void schedule(Object configuration, storage.TransactionalDatabase database, java.util.List schedulers) {
        for (Object scheduler : schedulers) {
            ((Scheduler) scheduler).schedule(database);
        }
    }

    public interface Scheduler {
        void schedule(storage.TransactionalDatabase database);

        void cancel(String workSpecId);
    }
}
