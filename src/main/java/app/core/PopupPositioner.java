/*
 * A contract for showing something at a packed position with an anchor.
 */
package app.core;

public interface PopupPositioner {
    void show(long position, long anchor);
}
