// Stand-in for Flutter's FlutterPlugin
package f8;

public interface a_2 {
    void onAttachedToEngine(d_2 binding);

    void onDetachedFromEngine(d_2 binding);
}
