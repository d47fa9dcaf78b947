// Stand-in for a Play services client
package remote;

public abstract class FetchClient extends com.google.android.gms.common.internal.a_2 {
}
