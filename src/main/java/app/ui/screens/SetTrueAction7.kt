/*
 * Sets the held Boolean state to true on every call and never clears it.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * 设置为true的操作
 * 
 * 用途：用于设置标志位为true
 */
class SetTrueAction7(val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { visibleState.value = true }
}
