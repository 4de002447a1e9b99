/*
 * Returns a callback that sets the given flag to true when invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

fun SetBooleanTrue(flag: MutableState<Boolean>): () -> Unit = { flag.value = true }
