// Stand-in for AndroidX core's FontRequest
package K1;

import java.util.List;

public final class d_2 {
    public final String a;
    public final String b;
    public final String c;
    public final List d;
    public final Object e;
    public final Object f;

    /**
     * Unlike AndroidX's FontRequest, null arguments are not rejected here.
     */
    public d_2(String providerAuthority, String providerPackage, String query, List certificates, Object extra, Object extra2) {
        this.a = providerAuthority;
        this.b = providerPackage;
        this.c = query;
        this.d = certificates;
        this.e = extra;
        this.f = extra2;
    }
}
