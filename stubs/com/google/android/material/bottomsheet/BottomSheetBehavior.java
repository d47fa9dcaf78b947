// Stand-in for Material's BottomSheetBehavior (the insets fields the listener sets)
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior<V> {
    public int w;
    public int v;
    public int m;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;

    // The real behavior recomputes its peek height here; this stand-in has no sheet to lay out.
    public void I() {
    }
}
