/*
 * Callback that replaces the held text state with each string it is given, for use as a
 * text-change handler.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

// ============================================
// 具名 (String) -> Unit 更新器（文本值）
// ============================================
class TextValueUpdater(
    private val textState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        textState.value = it
    }
}
