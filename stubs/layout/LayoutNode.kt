// Stand-in for Compose's ComposeNode: makes the node, applies its updates, inserts it, then runs its content
package layout

class Updater<T>(val node: T) {
    fun <V> set(value: V, block: T.(V) -> Unit) = node.block(value)
}

// The nodes emitted so far, in order, as the composition's applier inserts them.
@JvmField
val emitted = ArrayList<Any?>()

fun <T> LayoutNode(factory: () -> T, update: Updater<T>.() -> Unit, content: () -> Unit) {
    val node = factory()
    Updater(node).update()
    emitted.add(node)
    content()
}
