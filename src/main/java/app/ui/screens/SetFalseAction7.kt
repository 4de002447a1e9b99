/*
 * Callback that writes false into the shared Boolean flag whenever it is invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class SetFalseAction7(val visible: MutableState<Boolean>) : () -> Unit { override fun invoke() { visible.value = false } }
