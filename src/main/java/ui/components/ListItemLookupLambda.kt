package ui.components

import kotlin.jvm.internal.Lambda

internal class ListItemLookupLambda(
    private val items: List<*>,
) : Lambda<Any?>(1), (Int) -> Any? {

    /**
     * An out-of-range index throws from the list read before any null is returned.
     */
    override fun invoke(index: Int): Any? {
        // 인덱스의 항목을 읽기만 하고 콘텐츠 타입은 없음(null)
        items[index]
        return null
    }
}
