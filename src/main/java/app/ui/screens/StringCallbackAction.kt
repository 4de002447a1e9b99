/*
 * Returns an action that calls the callback with the captured value.
 */
package app.ui.screens

fun StringCallbackAction(callback: (String) -> Unit, value: String): () -> Unit = { callback(value) }
