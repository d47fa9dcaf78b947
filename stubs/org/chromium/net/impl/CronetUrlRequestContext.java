// Stand-in for Cronet's CronetUrlRequestContext (y: the storage paths in use; d: the active request count)
package org.chromium.net.impl;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public class CronetUrlRequestContext {
    public static final HashSet<String> y = new HashSet<>();
    public final AtomicInteger d = new AtomicInteger();
}
