/*
 * Wraps a packed long offset as a GeometryValue.
 */
package app.core2;

public final class OffsetValue extends GeometryValue {
	public final long offset;

	public OffsetValue(long offset) {
		this.offset = offset;
	}
}
