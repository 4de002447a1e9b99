/*
 * Text-change callback that stores the new text in the shared state and clears the view model's
 * error message.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.AuthViewModel

class InputChangeHandler(val viewModel: AuthViewModel, val input: MutableState<String>) : (String) -> Unit {
    override fun invoke(p1: String) {
        input.value = p1
        // This runs on every edit, so an earlier error goes away as soon as the user types.
        viewModel.errorMsg = ""
    }
}
