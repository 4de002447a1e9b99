/*
 * Returns an action that inverts the flag on each call, so true becomes false and false becomes
 * true.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

fun toggleFlagAction(flag: MutableState<Boolean>): () -> Unit = {
    flag.value = !flag.value
}
