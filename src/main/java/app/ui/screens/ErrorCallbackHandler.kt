/*
 * Wraps a no-argument callback as an error handler that ignores the throwable it receives.
 */
package app.ui.screens

fun errorCallbackHandler(callback: () -> Unit): (Throwable?) -> Unit = {
    callback()
}
