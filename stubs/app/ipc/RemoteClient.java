// Stand-in for a Play services client
package app.ipc;

public abstract class RemoteClient extends com.google.android.gms.common.internal.a_2 {
}
