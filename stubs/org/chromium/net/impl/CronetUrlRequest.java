// Stand-in for Cronet's CronetUrlRequest (g: its request context)
package org.chromium.net.impl;

public class CronetUrlRequest {
    public CronetUrlRequestContext g;
}
