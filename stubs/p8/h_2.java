// Stand-in for Flutter's EventChannel.StreamHandler
package p8;

public interface h_2 {
    void o(Object arguments, g_2 events);

    void onCancel();
}
