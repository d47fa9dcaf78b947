// Stand-in for Compose's TextContextMenuComponent
package menu;

public interface MenuComponent {
}
