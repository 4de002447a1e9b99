/*
 * Suspend block that sends the four inputs to submitFeedback and uses only the success flag of the
 * returned pair. Sending is cleared on either outcome. Success sets the success state; failure
 * sets a fixed retry error message and leaves success unchanged.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope

fun SubmitFeedbackAction(
    viewModel: MainViewModel,
    nameInput: MutableState<String>,
    emailInput: MutableState<String>,
    subjectInput: MutableState<String>,
    messageInput: MutableState<String>,
    sending: MutableState<Boolean>,
    success: MutableState<Boolean>,
    errorMessage: MutableState<String?>
): suspend CoroutineScope.() -> Unit = {
    val (ok, _) = viewModel.submitFeedback(
        nameInput.value,
        emailInput.value,
        subjectInput.value,
        messageInput.value
    )
    sending.value = false
    if (ok) success.value = true else errorMessage.value = "提交失败，请稍后重试"
}
