/*
 * Adds a child through the view model and closes the dialog, but only when the entered name has
 * non-whitespace text.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.KidViewModel

class AddChildAction(
    private val ageState: MutableIntState,
    private val nameState: MutableState<String>,
    private val showDialogState: MutableState<Boolean>,
    private val viewModel: KidViewModel
) : () -> Unit {
    override fun invoke() {
        // A blank name adds nothing and leaves the dialog open, while a name like "  Ann " is
        // stored as "Ann".
        if (nameState.value.isNotBlank()) {
            val trimmedName = nameState.value.trim()
            viewModel.addChild(trimmedName, ageState.intValue)
            showDialogState.value = false
        }
    }
}
