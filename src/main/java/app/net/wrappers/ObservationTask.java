package app.net.wrappers;

public final class ObservationTask implements Runnable {

    /** Selects whether an RTT or a throughput observation is delivered. */
    public final int kind;

    public final Object listener;

    public final int observedValue;

    public final long timestampMs;

    public final int source;

    /**
     * The argument order differs from the field order: i is the value, i2 the source, i3 the kind.
     */
    public ObservationTask(int i, int i2, int i3, long j, Object obj) {
        this.kind = i3;
        this.listener = obj;
        this.observedValue = i;
        this.timestampMs = j;
        this.source = i2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.listener;
        // Kind 0 delivers an RTT observation and any other kind delivers throughput, so the
        // listener's type must match the kind.
        switch (i) {
            case 0:
                ((RttListenerProxy) obj).onRttObservation(this.observedValue, this.timestampMs, this.source);
                return;
            default:
                ((ThroughputListenerProxy) obj).onThroughputObservation(this.observedValue, this.timestampMs, this.source);
                return;
        }
    }
}
