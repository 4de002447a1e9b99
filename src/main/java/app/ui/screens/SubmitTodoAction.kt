package app.ui.screens

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.MainViewModel

class SubmitTodoAction(
    private val inputText: MutableState<String>,
    private val inputVisible: MutableState<Boolean>,
    private val viewModel: MainViewModel
) : (KeyboardActionScope) -> Unit {

    override fun invoke(keyboardScope: KeyboardActionScope) {
        // Blank or whitespace-only input does nothing and leaves the field open; otherwise the
        // trimmed text is saved, so "  milk " becomes "milk".
        if (!inputText.value.isBlank()) {
            viewModel.addSimpleTodo(inputText.value.trim())
            inputText.value = ""
            inputVisible.value = false
        }
    }
}
