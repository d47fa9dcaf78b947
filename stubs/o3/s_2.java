// Stand-in for Flutter's BasicMessageChannel.Reply
package o3;

public interface s_2 {
    void g(Object value);
}
