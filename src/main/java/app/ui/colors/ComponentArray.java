/*
 * Holds a fixed array of ComponentEntry values as a FetchCallback.
 */
package app.ui.colors;

public final class ComponentArray implements FetchCallback {
    public final ComponentEntry[] components;

    public ComponentArray(ComponentEntry[] components) {
        this.components = components;
    }

}
