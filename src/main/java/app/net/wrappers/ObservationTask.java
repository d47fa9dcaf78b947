package app.net.wrappers;

public final class ObservationTask implements Runnable {

    /** Selects whether an RTT or a throughput observation is delivered. */
    public final int kind;

    public final Object listener;

    public final int observedValue;

    public final long timestampMs;

    public final int source;

    /**
     * The argument order differs from the field order: the value, the source, then the kind.
     */
    public ObservationTask(int observedValue, int source, int kind, long timestampMs, Object listener) {
        this.kind = kind;
        this.listener = listener;
        this.observedValue = observedValue;
        this.timestampMs = timestampMs;
        this.source = source;
    }

    @Override
    public final void run() {
        // Kind 0 delivers an RTT observation and any other kind delivers throughput, so the
        // listener's type must match the kind.
        switch (this.kind) {
            case 0:
                ((RttListenerProxy) this.listener).onRttObservation(this.observedValue, this.timestampMs, this.source);
                return;
            default:
                ((ThroughputListenerProxy) this.listener).onThroughputObservation(this.observedValue, this.timestampMs, this.source);
                return;
        }
    }
}
