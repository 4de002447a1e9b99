/*
 * Callback that writes false into the shared Boolean state each time it runs.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class ClearFlagAction5(val visible: MutableState<Boolean>) : () -> Unit { override fun invoke() { visible.value = false } }
