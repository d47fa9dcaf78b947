// Stand-in for Cronet's native completion callback (y: native pointer, z: completed)
package org.chromium.net.impl;

public class CompletionOnceCallback implements AutoCloseable {
    public long y;
    public boolean z;

    @Override
    public void close() {
    }
}
