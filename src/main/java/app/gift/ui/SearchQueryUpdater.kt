/*
 * Callback object that writes each new string it receives straight into the held query state.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

// ============================================
// 具名 (String) -> Unit 更新器
// ============================================
class SearchQueryUpdater(
    private val queryState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        queryState.value = it
    }
}
