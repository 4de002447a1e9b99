package app.ui.screens

/**
 * 功能：根据索引取出列表项并交给映射函数。
 *
 * 语义：使用列表定位索引并应用于映射器。
 */
class IndexedItemMapper9(val mapper: (Any?) -> Any?, val items: List<*>) : (Int) -> Any? {
    /**
     * 根据下标返回对应列表项的映射结果。
     */
    override fun invoke(p1: Int): Any? = mapper(items[p1])
}
