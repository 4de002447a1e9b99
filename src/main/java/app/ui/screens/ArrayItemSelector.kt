/*
 * Returns what selector gives for items[index]; an out-of-range index makes ArrayList throw.
 */
package app.ui.screens

/** 数组项选择器。 */
public class ArrayItemSelector(private val selector: Function1<Any,
    Any?>, private val items: ArrayList<Any>) : Function1<Int, Any?> {
  public override fun invoke(index: Int) : Any? {
    val item: Any = items[index]
    return selector.invoke(item)
  }

}
