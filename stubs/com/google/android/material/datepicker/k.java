// Stand-in for Material's MaterialCalendar (A0: its month RecyclerView)
package com.google.android.material.datepicker;

public class k {
    public androidx.recyclerview.widget.RecyclerView A0;
}
