// Stand-in for Material's CarouselLayoutManager (n0: an obfuscated refresh)
package com.google.android.material.carousel;

public abstract class CarouselLayoutManager {
    public abstract void n0();
}
