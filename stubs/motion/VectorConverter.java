// Stand-in for Compose's TwoWayConverter
package motion;

public final class VectorConverter {
    public final functions.ResultCallback toVector;
    public final functions.ResultCallback fromVector;

    public VectorConverter(functions.ResultCallback toVector, functions.ResultCallback fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
    }
}
