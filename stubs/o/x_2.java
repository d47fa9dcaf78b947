// Stand-in for AppCompat's MenuPresenter.Callback
package o;

public interface x_2 {
    // onCloseMenu
    void b(l menu, boolean allMenusAreClosing);

    // onOpenSubMenu
    boolean o(l subMenu);
}
