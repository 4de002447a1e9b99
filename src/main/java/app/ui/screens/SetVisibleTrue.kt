/*
 * Returns a callback that marks the given visibility state as true.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

fun SetVisibleTrue(visible: MutableState<Boolean>): () -> Unit = { visible.value = true }
