/*
 * Click callback bound to one fixed category: invoking it copies that category into the shared
 * selection state.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

// ============================================
// 具名 () -> Unit 选择器（类型选择）
// ============================================
class CategorySelector(
    private val category: String,
    private val categoryState: MutableState<String>,
    private val showFuneralWarning: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        categoryState.value = category
        // Only the FUNERAL choice resets the warning flag to false; other categories leave it as
        // it was.
        if (category == "FUNERAL") showFuneralWarning.value = false
    }
}
