// Stand-in for a library object holding a Toast
package toast;

public class ToastHolder {
    public Object toast;
}
