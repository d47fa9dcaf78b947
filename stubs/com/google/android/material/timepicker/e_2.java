// Stand-in for a Material time-picker class (e: an obfuscated update)
package com.google.android.material.timepicker;

public abstract class e_2 {
    public abstract void e();
}
