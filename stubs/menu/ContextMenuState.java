// Stand-in for Compose's text ContextMenuState
package menu;

public class ContextMenuState {
}
