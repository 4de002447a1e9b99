/*
 * Reads items at index, discards the item and always returns null.
 */
package app.ui.screens

/** 列表索引获取器。 */
public class ListIndexGetter(private val items: List<Any>) : Function1<Int, Nothing?> {
  public override fun invoke(index: Int) : Nothing? {
    items.get(index)
    return null
  }

}
