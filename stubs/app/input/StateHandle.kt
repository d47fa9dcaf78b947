// Stand-in for Compose's AwaitPointerEventScope
package app.input

interface StateHandle {
    // awaitPointerEvent(pass)
    suspend fun next(mode: LoadMode): pointer.PointerEvent

    // currentEvent
    val currentEvent: pointer.PointerEvent?
}
