/*
 * Callback that sets the shared state to true on every invocation.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ExpandedSetter(private val expanded: MutableState<Boolean>) : () -> Unit { override fun invoke() { expanded.value = true } }
