/*
 * Saves the edited name through the auth view model and then leaves edit mode, but only when the
 * name is not blank. A blank name changes nothing, and editing stays open.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.AuthViewModel

class ProfileSaveAction(
    private val nameState: MutableState<String>,
    private val editingState: MutableState<Boolean>,
    private val authViewModel: AuthViewModel,
) : Function0<Unit> {
    override fun invoke() {
        if (nameState.value.isNotBlank()) {
            authViewModel.updateProfile(null, nameState.value)
            editingState.value = false
        }
    }
}
