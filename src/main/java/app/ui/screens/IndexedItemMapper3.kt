package app.ui.screens

/**
 * 把索引映射为 items 中对应元素经 mapper 得到的 key。
 */
internal class IndexedItemMapper3<T>(
    private val mapper: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Throws IndexOutOfBoundsException when index is outside 0 until items.size.
        val item = items[index]
        return mapper.invoke(item)
    }
}
