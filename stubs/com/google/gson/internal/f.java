// Stand-in for Flutter's TaskQueue (a serial background queue), merged with other small classes picked by kind
package com.google.gson.internal;

import java.util.concurrent.ExecutorService;

public class f {
    public final int kind;
    public ExecutorService executor;

    public f(int kind) {
        this.kind = kind;
    }

    // emoji2's getSigningSignatures: the package's signatures
    public android.content.pm.Signature[] p(android.content.pm.PackageManager packageManager, String providerPackage)
            throws android.content.pm.PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(providerPackage, android.content.pm.PackageManager.GET_SIGNATURES).signatures;
    }

    public f(ExecutorService executor) {
        this(-1);
        this.executor = executor;
    }
}
