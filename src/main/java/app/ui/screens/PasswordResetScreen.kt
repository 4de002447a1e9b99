/*
 * Runs the password reset form against AuthViewModel. The code button sends a reset code for the
 * trimmed username, and the reset button submits the username, the new password and the code. Send
 * state (countdown, loading flag, result) and registerError live in the view model, while the
 * fields and a local error string live here. A successful reset shows a toast and pops back.
 */
package app.ui.screens

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.norrano.zltx.viewmodel.AuthViewModel

/**
 * Forgotten password (password-reset): a code is mailed to the account's email, then the code and
 * a new password reset it.
 */
@Composable
fun PasswordResetScreen(
    navController: NavController,
    authViewModel: AuthViewModel
) {
    val context = LocalContext.current
    var username by remember { mutableStateOf("") }
    var code by remember { mutableStateOf("") }
    var newPassword by remember { mutableStateOf("") }
    var confirmPassword by remember { mutableStateOf("") }
    // The local error covers a password mismatch and a reset failure. It is cleared when either
    // password field changes, but not when the username or code changes.
    var error by remember { mutableStateOf("") }

    Scaffold { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 28.dp, vertical = 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("找回密码", fontSize = 24.sp, fontWeight = FontWeight.Bold)
            Text("验证码将发送到账号绑定的邮箱", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
            Spacer(Modifier.height(24.dp))

            OutlinedTextField(
                value = username,
                onValueChange = { username = it; authViewModel.registerError = "" },
                label = { Text("账号") },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true
            )
            Spacer(Modifier.height(12.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = code,
                    onValueChange = { code = it },
                    label = { Text("验证码") },
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
                Spacer(Modifier.width(8.dp))
                OutlinedButton(
                    onClick = { authViewModel.sendResetCode(username.trim()) },
                    enabled = authViewModel.sendCodeCountdown == 0 && !authViewModel.isLoading
                ) {
                    Text(if (authViewModel.sendCodeCountdown > 0) "${authViewModel.sendCodeCountdown}s" else "发送验证码")
                }
            }
            // Where the code went (the masked email), or why it could not be sent.
            authViewModel.sendCodeResult?.let { result ->
                Spacer(Modifier.height(6.dp))
                // A Result runs only one of these two branches. Success shows its value after the
                // prefix; failure shows its message or a fallback text.
                result.onSuccess { Text("验证码已发送至 $it", color = MaterialTheme.colorScheme.primary, fontSize = 12.sp) }
                result.onFailure { Text(it.message ?: "发送失败", color = MaterialTheme.colorScheme.error, fontSize = 12.sp) }
            }
            Spacer(Modifier.height(12.dp))
            OutlinedTextField(
                value = newPassword,
                onValueChange = { newPassword = it; error = "" },
                label = { Text("新密码") },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
            )
            // The checklist appears only once something is typed, and it is recomputed from
            // newPassword on each composition.
            if (newPassword.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                PasswordChecklistBox(authViewModel.computeChecklist(newPassword), false)
            }
            Spacer(Modifier.height(12.dp))
            OutlinedTextField(
                value = confirmPassword,
                onValueChange = { confirmPassword = it; error = "" },
                label = { Text("确认新密码") },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
            )

            // When error is empty and registerError is set, the view model's text shows. After a
            // mismatch, the local text replaces it.
            val shown = error.ifEmpty { authViewModel.registerError }
            if (shown.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                Text(shown, color = MaterialTheme.colorScheme.error, fontSize = 13.sp)
            }
            Spacer(Modifier.height(20.dp))
            // The button is disabled while the view model is loading, so a second tap cannot
            // submit twice during one request.
            Button(
                onClick = {
                    when {
                        // This is the only check made here: mismatched passwords stop before any
                        // request. An empty code or password goes on to resetPasswordSimple.
                        newPassword != confirmPassword -> error = "两次密码不一致"
                        else -> authViewModel.resetPasswordSimple(username.trim(), newPassword, code.trim()) { ok, msg ->
                            if (ok) {
                                // On success the user is told to log in again, and this screen is
                                // popped, returning to the previous destination.
                                Toast.makeText(context, "密码已重置，请重新登录", Toast.LENGTH_SHORT).show()
                                navController.popBackStack()
                            } else {
                                // A failure without a message falls back to a generic text. The
                                // callback writes to the local error state.
                                error = msg ?: "重置失败"
                            }
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                enabled = !authViewModel.isLoading
            ) { Text("重置密码") }
        }
    }
}
