/*
 * Requests account deletion through the auth view model, then closes the confirmation dialog by
 * clearing its flag.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.AuthViewModel

/**
 * Handles delete account action
 */
class DeleteAccountAction(
    private val authViewModel: AuthViewModel,
    private val dialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        authViewModel.deleteAccount()
        // Runs only after deleteAccount returns, so the dialog stays open if that call throws.
        dialogState.value = false
    }
}
