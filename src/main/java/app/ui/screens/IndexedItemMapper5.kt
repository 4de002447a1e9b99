package app.ui.screens

class IndexedItemMapper5(val f: TodoKeyLambda, private val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
    // Index must be within items' bounds; the item may be null.
    val item = items[index]
    return f(item)
}

}
