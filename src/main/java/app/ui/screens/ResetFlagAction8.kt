/*
 * Returns an action that sets the given flag to false each time it runs.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

fun resetFlagAction(flag: MutableState<Boolean>): () -> Unit = {
    flag.value = false
}
