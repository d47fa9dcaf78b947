// Stand-in for Play services' DynamiteModule.VersionPolicy.IVersions
package u6;

import android.content.Context;

public interface b_2 {
    // getRemoteVersion
    int a(Context context, boolean forceStaging);

    // getLocalVersion
    int l(Context context);
}
