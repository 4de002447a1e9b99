/*
 * Mapper that ignores its argument and always returns null.
 */
package app.ui.screens

object NullMapper : (Any?) -> Any? {
    override fun invoke(message: Any?): Any? = null
}
