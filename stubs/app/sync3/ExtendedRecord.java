// Stand-in for Compose's single-flight session record: the job that holds the slot and its value
package app.sync3;

public final class ExtendedRecord {
    public final kotlinx.coroutines.Job job;
    public final Object value;

    public ExtendedRecord(kotlinx.coroutines.Job job, Object value) {
        this.job = job;
        this.value = value;
    }
}
