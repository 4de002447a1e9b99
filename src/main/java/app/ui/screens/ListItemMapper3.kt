package app.ui.screens

/**
 * Maps a list index to the mapper's result for the item at that index.
 */
internal class ListItemMapper3(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Index must be within items' bounds, otherwise List.get throws.
     */
    override fun invoke(index: Int): Any? = mapper(items[index])
}
