// Stand-in for Compose's drag block (suspend DragScope.() -> Unit)
package app.core2

fun interface DragBlock {
    suspend fun run(scope: FloatMapper)
}
