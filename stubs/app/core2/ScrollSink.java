// Stand-in for a Compose nested-scroll connection (consume takes and returns packed offsets)
package app.core2;

public interface ScrollSink {
    boolean isBlocked();

    l1.q_2 consume(long available);

    float toDelta(long value);
}
