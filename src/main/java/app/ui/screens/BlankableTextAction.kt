/*
 * Returns a callback that passes the text, or an empty string when blank is set.
 */
package app.ui.screens

fun BlankableTextAction(text: String, blank: Boolean, callback: (String) -> Unit): () -> Unit = { callback(if (blank) "" else text) }
