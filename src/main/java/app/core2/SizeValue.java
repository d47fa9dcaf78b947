/*
 * Wraps a packed long size as a GeometryValue.
 */
package app.core2;

public final class SizeValue extends GeometryValue {
	public final long size;

	public SizeValue(long size) {
		this.size = size;
	}
}
