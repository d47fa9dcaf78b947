// Stand-in for Compose's Selection (start and end anchors)
package foundation;

public final class EndpointPair {
    public final Endpoint start;
    public final Endpoint end;

    public EndpointPair(Endpoint start, Endpoint end) {
        this.start = start;
        this.end = end;
    }
}
