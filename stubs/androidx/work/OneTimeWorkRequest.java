// Stand-in for WorkManager's OneTimeWorkRequest
package androidx.work;

import java.util.concurrent.TimeUnit;

/**
 * Has no id, tags or input data, unlike WorkManager's OneTimeWorkRequest.
 */
public final class OneTimeWorkRequest {
    public final Class<?> workerClass;
    public final Constraints constraints;
    public final long initialDelayMillis;

    private OneTimeWorkRequest(Builder builder) {
        this.workerClass = builder.workerClass;
        this.constraints = builder.constraints;
        this.initialDelayMillis = builder.initialDelayMillis;
    }

    public static final class Builder {
        private final Class<?> workerClass;
        /**
         * Stays null unless set; WorkManager defaults to no constraints.
         */
        private Constraints constraints;
        private long initialDelayMillis;

        public Builder(Class<?> workerClass) {
            this.workerClass = workerClass;
        }

        public Builder setConstraints(Constraints constraints) {
            this.constraints = constraints;
            return this;
        }

        public Builder setInitialDelay(long duration, TimeUnit timeUnit) {
            this.initialDelayMillis = timeUnit.toMillis(duration);
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(this);
        }
    }
}
