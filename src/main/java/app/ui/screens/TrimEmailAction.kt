/*
 * Registration email input handler: it stores the trimmed text and clears any previous
 * registration error.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.AuthViewModel

class TrimEmailAction(
    private val authViewModel: AuthViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        authViewModel.registerEmail = value.trim()
        authViewModel.registerError = ""
    }
}
