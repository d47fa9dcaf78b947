// Stand-in for the background_downloader plugin's TaskStatus
package app.sync2;

public enum u2_2 {
    enqueued, running, complete, notFound, failed, canceled, waitingToRetry, paused;

    // isFinalState
    public boolean a() {
        return this == complete || this == notFound || this == failed || this == canceled;
    }
}
