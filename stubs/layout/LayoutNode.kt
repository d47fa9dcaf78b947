// Stand-in for Compose's ComposeNode: makes the node, applies its updates, then runs its content
package layout

class Updater<T>(val node: T) {
    fun <V> set(value: V, block: T.(V) -> Unit) = node.block(value)
}

fun <T> LayoutNode(factory: () -> T, update: Updater<T>.() -> Unit, content: () -> Unit) {
    Updater(factory()).update()
    content()
}
