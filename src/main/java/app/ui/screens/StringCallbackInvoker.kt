/*
 * Zero-argument action that passes the captured string to the callback.
 */
package app.ui.screens

class StringCallbackInvoker(private val callback: (String) -> Unit, private val value: String) : () -> Unit {
    override fun invoke() { callback(value) }
}
