// Stand-in for Flutter's DartExecutor, which holds the engine's messenger
package f8;

public class b_2 {
    public final p8.f D = new com.google.android.material.datepicker.h_2();
}
