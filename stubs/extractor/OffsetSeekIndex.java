// Stand-in for Media3's ForwardingSeekMap that shifts seek positions by the input's start offset
package extractor;

public final class OffsetSeekIndex implements SeekIndex {
    private final app.core2.ChainedBitSet owner;
    private final SeekIndex inner;

    public OffsetSeekIndex(app.core2.ChainedBitSet owner, SeekIndex inner, SeekIndex forwarded) {
        this.owner = owner;
        this.inner = inner;
    }

    @Override
    public long positionAt(long timeUs) {
        return inner.positionAt(timeUs) + owner.bits;
    }
}
