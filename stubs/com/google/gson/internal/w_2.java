// Stand-in for Gson's UnsafeAllocator: makes an instance without running a constructor
package com.google.gson.internal;

import java.lang.reflect.Field;

public abstract class w_2 {
    public static final w_2 a = new w_2() {
        @Override
        public Object a(Class<?> c) throws Exception {
            // Unlike Gson, nothing else is tried when sun.misc.Unsafe is missing.
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return unsafeClass.getMethod("allocateInstance", Class.class).invoke(field.get(null), c);
        }
    };

    public abstract Object a(Class<?> c) throws Exception;
}
