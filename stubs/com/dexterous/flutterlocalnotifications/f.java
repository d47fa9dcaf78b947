// Stand-in for the local-notifications plugin's permission-request listener
package com.dexterous.flutterlocalnotifications;

public interface f {
    void t(boolean granted);

    void m();
}
