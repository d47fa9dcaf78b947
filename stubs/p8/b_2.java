// Stand-in for Flutter's BasicMessageChannel.MessageHandler
package p8;

public interface b_2 {
    void h(Object message, o3.s_2 reply);
}
