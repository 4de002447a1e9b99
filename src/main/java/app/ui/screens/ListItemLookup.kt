/*
 * Maps an index to mapper(items[index]); an index outside the list throws
 * IndexOutOfBoundsException.
 */
package app.ui.screens

/**
 * 按下标取出列表项，并交给映射函数处理。
 */
private class ListItemLookup(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
