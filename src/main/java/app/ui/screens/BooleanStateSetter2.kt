package app.ui.screens

import androidx.compose.runtime.MutableState

/** 布尔状态更新回调 / Callback for boolean state update */
internal class BooleanStateSetter2(private val checkedState: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Stores the value as given, so the bound control follows the latest toggle.
        checkedState.value = value
    }
}
