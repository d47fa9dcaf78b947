// Stand-in for Flutter's KeyboardManager pending event (replies still due, handled flag, the event, the manager)
package R1;

public class h_2 {
    public int b;
    public boolean c;
    public Object d;
    public Object e;
}
