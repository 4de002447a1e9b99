/*
 * Maps a list position to the key computed for that to-do; an out-of-range index throws.
 */
package app.ui.screens

import com.norrano.zltx.data.local.TodoEntity

class IndexedItemMapper5(val key: TodoKeyLambda, private val items: List<TodoEntity>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
    val item = items[index]
    return key(item)
}

}
