// Stand-in for a Compose geometry holder (a packed offset or size)
package app.core2;

public abstract class GeometryValue {
}
