package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * 把一个 Boolean 状态置为 false 的回调。
 */
private class DismissDialogAction6(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Setting false is idempotent; repeated dismiss calls leave the flag false.
        flag.value = false
    }
}
