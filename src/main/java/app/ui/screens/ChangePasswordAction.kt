/*
 * Validates the change-password dialog fields and, if they pass, hands the old and new passwords
 * to the view model and closes the dialog.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.AuthViewModel

class ChangePasswordAction(
    private val viewModel: AuthViewModel,
    private val context: Context,
    private val oldPassword: MutableState<String>,
    private val newPassword: MutableState<String>,
    private val confirmPassword: MutableState<String>,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (oldPassword.value.isNotBlank() && newPassword.value.isNotBlank() && newPassword.value == confirmPassword.value) {
            viewModel.changePassword(oldPassword.value, newPassword.value)
            showDialog.value = false
        } else if (newPassword.value != confirmPassword.value) {
            android.widget.Toast.makeText(context, "两次密码不一致", android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}
