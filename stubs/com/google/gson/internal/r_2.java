// Stand-in for Gson's ObjectConstructor
package com.google.gson.internal;

public interface r_2 {
    Object v();
}
