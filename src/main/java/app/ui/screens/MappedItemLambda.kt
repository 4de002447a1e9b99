/*
 * Turns an index into the mapper's result for items[index], which must be a ShiftPatternEntity or
 * the cast fails.
 */
package app.ui.screens

import com.norrano.zltx.data.local.ShiftPatternEntity

class MappedItemLambda(
    private val mapper: ShiftPatternIdGetter,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index] as ShiftPatternEntity)
}
