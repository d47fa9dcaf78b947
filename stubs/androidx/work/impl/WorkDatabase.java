// Stand-in for WorkManager's WorkDatabase
package androidx.work.impl;

public abstract class WorkDatabase {

    // runInTransaction: runs the spec lookup
    public abstract Object n(Object block);
}
