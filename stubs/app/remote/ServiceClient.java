// Stand-in for a Play services client
package app.remote;

public abstract class ServiceClient extends com.google.android.gms.common.internal.a_2 {
}
