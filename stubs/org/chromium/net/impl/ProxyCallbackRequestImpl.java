// Stand-in for Cronet's ProxyCallbackRequestImpl
package org.chromium.net.impl;

public class ProxyCallbackRequestImpl {
}
