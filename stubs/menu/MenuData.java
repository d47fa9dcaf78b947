// Stand-in for Compose's TextContextMenuData
package menu;

import java.util.List;

public final class MenuData {
    public final List<MenuComponent> components;

    public MenuData(List<MenuComponent> components) {
        this.components = components;
    }
}
