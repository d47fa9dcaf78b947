// Stand-in for a location provider source
package positioning;

public interface PositionSource {
}
