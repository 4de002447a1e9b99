/*
 * Wraps a Boolean MutableState as a (Boolean) -> Unit callback that overwrites it.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class SetFlagAction(private val flag: MutableState<Boolean>) : (Boolean) -> Unit {
        override fun invoke(it: Boolean) { flag.value = it }
}
