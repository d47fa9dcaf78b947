// Stand-in for Compose's text-input service owner
package platform;

public class InputSessionOwner {
    public textinput.SessionState state;
}
