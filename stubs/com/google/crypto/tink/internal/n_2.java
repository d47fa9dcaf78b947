// Stand-in for Tink's PrimitiveRegistry index (key class, primitive class)
package com.google.crypto.tink.internal;

import java.util.Objects;

public final class n_2 {
    private final Class keyClass;
    private final Class primitiveClass;

    public n_2(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof n_2 && ((n_2) other).keyClass.equals(keyClass) && ((n_2) other).primitiveClass.equals(primitiveClass);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyClass, primitiveClass);
    }

    @Override
    public String toString() {
        return keyClass.getSimpleName() + " with primitive type: " + primitiveClass.getSimpleName();
    }
}
