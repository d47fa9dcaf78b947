package app.core2

class LoadPagesCoroutine(
    val source: PageSource,
    val store: A.k0_2,
    val mapper: PageMapper,
) {
    suspend operator fun invoke(scope: d9.y_2) {
        val guard = source.guard
        val receiver = source.receiver
        // Guard and receiver are read from the source once, before the block is built.
        val block = LoadPagesBlock(source, mapper, null)
        d9.B_2.l(A.o0_2(store, guard, block, receiver, null))
    }
}
