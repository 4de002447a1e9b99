/*
 * Click action that saves a non-blank name via updateProfile with a null second argument, then
 * sets state2 false. Blank or whitespace-only input changes nothing.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.AuthViewModel

class ProfileNameSaveAction(
    private val state: MutableState<String>,
    private val state2: MutableState<Boolean>,
    private val model: AuthViewModel
) : Function0<Unit> {
    override fun invoke() {
        val str = state.value
        if (str.isNotBlank()) {
            model.updateProfile(str, null)
            state2.value = false
        }
    }
}
