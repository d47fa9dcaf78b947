// Stand-in for Compose's TextContextMenuSeparator
package menu

object MenuSeparator : MenuComponent
