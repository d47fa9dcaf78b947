// Stand-in for Room's RoomDatabase.runInTransaction
package storage;

public interface TransactionalDatabase {
    void inTransaction(Runnable body);
}
