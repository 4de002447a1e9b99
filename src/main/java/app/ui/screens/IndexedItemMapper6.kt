/*
 * Returns mapper's result for the item at the given index of items.
 */
package app.ui.screens

/** 带索引Lambda表达式。 */
public class IndexedItemMapper6(private val mapper: (Any?) -> Any?, private val items: List<Any>) :
    Function1<Int, Any?> {
  public override fun invoke(index: Int) : Any? {
    val item: Any = items.get(index)
    return mapper.invoke(item)
  }

}
