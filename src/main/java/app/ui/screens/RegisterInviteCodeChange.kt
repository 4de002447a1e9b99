/*
 * On every change, stores the typed invite code with surrounding whitespace trimmed and clears any
 * registration error.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.AuthViewModel

internal class RegisterInviteCodeChange(
    private val viewModel: AuthViewModel
): (String) -> Unit {
    override fun invoke(
        p1: String
    ) {
        viewModel.registerInviteCode = p1.trim()
        viewModel.registerError = ""
    }

}
