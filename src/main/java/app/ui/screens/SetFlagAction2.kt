/*
 * Callback that writes true into the shared Boolean flag each time it runs.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class SetFlagAction2(val visible: MutableState<Boolean>) : () -> Unit { override fun invoke() { visible.value = true } }
