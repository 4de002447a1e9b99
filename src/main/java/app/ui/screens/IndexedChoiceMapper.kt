package app.ui.screens

/**
 * 功能：根据索引取出选项并交给映射函数。
 *
 * 语义：使用选项列表定位索引并应用于映射器。
 */
class IndexedChoiceMapper(val mapper: (Any?) -> Any?, val choices: List<*>) : (Int) -> Any? {
    /**
     * 根据下标返回对应选项的映射结果。
     */
    override fun invoke(p1: Int): Any? = mapper(choices[p1])
}
