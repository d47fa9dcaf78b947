// Stand-in for WorkManager's Constraints
package androidx.work;

/**
 * Only charging is modelled; WorkManager's Constraints also cover network, battery and storage.
 */
public final class Constraints {
    public final boolean requiresCharging;

    private Constraints(boolean requiresCharging) {
        this.requiresCharging = requiresCharging;
    }

    public static final class Builder {
        private boolean requiresCharging;

        public Builder setRequiresCharging(boolean requiresCharging) {
            this.requiresCharging = requiresCharging;
            return this;
        }

        public Constraints build() {
            return new Constraints(requiresCharging);
        }
    }
}
