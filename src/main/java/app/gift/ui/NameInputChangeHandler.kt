/*
 * Stores every edited name in nameState. For existing items, once the input reaches two
 * characters, it also calls checkDuplicateName with the original name.
 */
package app.gift.ui

import com.norrano.zltx.viewmodel.GiftViewModel

// 텍스트 입력 핸들러
private class NameInputChangeHandler(
    val isNewItem: Boolean,
    val viewModel: GiftViewModel,
    val originalName: String,
    val nameState: androidx.compose.runtime.MutableState<String>
) : (String) -> Unit {
    override fun invoke(s: String) {
        nameState.value = s
        if (!isNewItem && s.length >= 2) {
            viewModel.checkDuplicateName(originalName, s)
        }
    }
}
