// Stand-in for Compose's Snapshot.Companion helpers; there is no snapshot system here, so no snapshot is current
package com.google.gson.internal;

public final class g_2 {

    // currentSnapshot, or null outside a snapshot
    public static m0.f m() {
        return null;
    }

    // makeCurrentNonObservable
    public static m0.f x(m0.f snapshot) {
        return null;
    }

    // restoreNonObservable
    public static void z(m0.f snapshot, m0.f previous, kotlin.jvm.functions.Function1 observer) {
    }
}
