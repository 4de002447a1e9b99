/*
 * Sends the typed nickname to AuthViewModel and closes the nickname dialog; the input value stays
 * as it was typed.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.AuthViewModel

fun submitNicknameAction(
    nicknameInput: MutableState<String>,
    showNicknameDialog: MutableState<Boolean>,
    viewModel: AuthViewModel
): () -> Unit = {
    viewModel.updateNickname(nicknameInput.value)
    showNicknameDialog.value = false
}
