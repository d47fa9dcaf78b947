// Stand-in for Play services' DynamiteModule statics. No Play services run here: there is no
// loader, no remote module and no local module.
package u6;

import android.content.Context;
import android.os.Parcel;

public final class c_2 {
    // sUseV2: unknown until first checked
    public static Boolean c;
    // sPrefsChecked
    public static boolean e;
    // the module path found by the V2 query
    public static String d;
    public static final ThreadLocal<f> h = new ThreadLocal<>();
    public static final ThreadLocal<Long> i = ThreadLocal.withInitial(() -> 0L);

    // whether Play services may be queried
    public static boolean c(Context context) {
        return false;
    }

    // setLoader: a loader is checked by its module loading
    public static void e(ClassLoader loader) throws a_2 {
        throw new a_2("No dynamite loader");
    }

    // queryForDynamiteModuleV2
    public static int d(Context context, boolean forceStaging, boolean requestStartTime) throws a_2 {
        throw new a_2("No remote module");
    }

    // getDynamiteLoader: the binder of Play services' loader
    public static Loader f(Context context) {
        return null;
    }

    // getLocalVersion
    public static int a(Context context, String moduleId) {
        return 0;
    }

    // Stand-in for Play services' IDynamiteLoader proxy
    public interface Loader {
        Parcel o();

        Parcel k(Parcel data, int code) throws android.os.RemoteException;

        Object s(t6.b_2 context, boolean forceStaging, long requestStartTime) throws android.os.RemoteException;
    }
}
