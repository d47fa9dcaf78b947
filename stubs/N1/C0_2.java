// Stand-in for AndroidX's WindowInsetsCompat over the platform WindowInsets
package N1;

import android.view.WindowInsets;

public final class C0_2 {
    public final Impl a;

    public C0_2(WindowInsets insets) {
        this.a = new Impl(insets);
    }

    public int a() {
        return a.insets.getSystemWindowInsetBottom();
    }

    public static final class Impl {
        final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /**
         * Passes the mask straight to the platform's getInsets, an API 30 call, whereas AndroidX
         * also serves older versions.
         */
        public Insets h(int typeMask) {
            android.graphics.Insets value = insets.getInsets(typeMask);
            return new Insets(value.left, value.top, value.right, value.bottom);
        }
    }

    public static final class Insets {
        public final int a;
        public final int b;
        public final int c;
        public final int d;

        Insets(int left, int top, int right, int bottom) {
            this.a = left;
            this.b = top;
            this.c = right;
            this.d = bottom;
        }
    }
}
