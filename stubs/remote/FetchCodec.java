// Stand-in for a Play services SafeParcel class id
package remote;

public final class FetchCodec {
    public static int CLASS_ID;
}
