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

    // the background_downloader plugin's backgroundChannel(taskId): the task's channel, else the default one
    public static p8.p_2 a(java.util.Map<String, p8.p_2> channels, Object unused, String taskId, int defaults) {
        p8.p_2 channel = taskId != null ? channels.get(taskId) : null;
        return channel != null ? channel : channels.get("");
    }

    public f(ExecutorService executor) {
        this(-1);
        this.executor = executor;
    }
}
