/*
 * Stores the latest text in shared state and clears the view model's error message on every edit,
 * so old errors vanish as the user types.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.AuthViewModel

/** 입력 변경 핸들러 */
class InputChangedAction(
    private val viewModel: AuthViewModel,
    private val inputText: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String, ) {
        inputText.value = value
        viewModel.errorMsg=""
    }
}
