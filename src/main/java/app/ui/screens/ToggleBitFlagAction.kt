/*
 * Click action that applies one mask to an int flag state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

/**
 * 更新标志位：addFlag 为真时按位异或，否则按位或。
 */
class ToggleBitFlagAction(
    private val addFlag: Boolean,
    private val mask: Int,
    private val flagsState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // With flags 0b0101 and mask 0b0100, addFlag true gives 0b0001, and false keeps 0b0101.
        flagsState.intValue = if (addFlag) flagsState.intValue xor mask else flagsState.intValue or mask
    }
}
