/*
 * Turns an index into mapper(items[index]); an out-of-range index throws IndexOutOfBoundsException
 * from the list lookup.
 */
package app.ui.screens

/**
 * 按下标取出列表项，并交给映射函数处理。
 */
private class ListItemMapper4(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
