// Stand-in for a Compose parcel-decoder type id
package numeric;

public final class UnsignedLong {
    public static int TYPE_ID;
}
