// Stand-in for Compose's animation end callback
package callbacks;

public interface EndCallback {
    void onEnd(Object endState);
}
