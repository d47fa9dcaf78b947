// Stand-in for Cronet's ImplVersion (no native library here, so no version)
package org.chromium.net.impl;

public final class ImplVersion {
    public static String getCronetVersion() {
        return "";
    }
}
