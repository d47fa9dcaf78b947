// Stand-in for Tink's PrimitiveConstructor (its key class)
package com.google.crypto.tink.internal;

public class m_2 {
    public final Class a;

    public m_2(Class keyClass) {
        this.a = keyClass;
    }
}
