// Stand-in for Compose's text-toolbar session
package actionmode;

public interface ActionModeSession {
    void close();
}
