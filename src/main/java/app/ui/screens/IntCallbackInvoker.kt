/*
 * Function object that calls the stored callback with its stored Int.
 */
package app.ui.screens

class IntCallbackInvoker(
    val callback: (Int) -> Unit,
    val value: Int
) : Function0<Unit> {
    override fun invoke() {
        callback(value)
    }
}
