// Stand-in for Tink's PrimitiveRegistry (its constructor and wrapper maps)
package com.google.crypto.tink.internal;

import java.util.HashMap;
import java.util.Map;

public final class o_2 {
    public final Map a = new HashMap();
    public final Map b = new HashMap();
}
