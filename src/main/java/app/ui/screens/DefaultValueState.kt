/*
 * Supplies a text state that starts at "30". Each call builds a separate state, so callers never
 * share one.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * 功能：提供初始值为 "30" 的文本状态。
 */
object DefaultValueState : () -> MutableState<String> {
    /**
     * 创建初始值为 "30" 的状态。
     */
    override fun invoke(): MutableState<String> {
        return mutableStateOf("30")
    }
}
