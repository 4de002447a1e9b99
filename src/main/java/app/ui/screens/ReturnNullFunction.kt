/*
 * Function that ignores its argument and returns null; the companion holds one shared instance.
 */
package app.ui.screens

class ReturnNullFunction : (Any?) -> Any? {
    override fun invoke(unused: Any?): Any? = null

    companion object {
        val instance = ReturnNullFunction()
    }
}
