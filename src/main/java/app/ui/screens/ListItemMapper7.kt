package app.ui.screens

/**
 * Maps a list index to the result of [mapper] applied to the item at that index.
 */
internal class ListItemMapper7<T>(
    private val mapper: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
