// Stand-in for Compose's PopupLayout
package popup;

public interface PopupView {
    void setPositionProvider(Positioner positioner);

    void updatePosition();
}
