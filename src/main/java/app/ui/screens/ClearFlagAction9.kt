package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * 把一个 Boolean 状态置为 false 的回调。
 */
private class ClearFlagAction9(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Setting false is idempotent; calling it again on a cleared flag changes nothing.
        flag.value = false
    }
}
