// Stand-in for a library holder of an EnumState
package app.sync2;

public final class ValueHolder {
    public final EnumState state;

    public ValueHolder(EnumState state) {
        this.state = state;
    }
}
