/*
 * Renders a scrollable account-registration form whose field values, error text, loading flag and
 * login result all live on AuthViewModel, so the screen itself only keeps password-visibility and
 * focus flags. Each keystroke is routed through a handler object built from authViewModel, and the
 * next composition reads the updated fields back. From the current password it derives a
 * checklist, a strength level and a label, and it combines those with the other fields into one
 * validity flag that gates the submit button. When a login result appears, an effect passes the
 * user to MainViewModel, clears the auth state and navigates to "my" with the back stack emptied.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.util2.navigateWithFrequency
import com.norrano.zltx.viewmodel.AuthViewModel
import com.norrano.zltx.viewmodel.MainViewModel
import com.norrano.zltx.viewmodel.PasswordChecklist

/**
 * Takes both view models because registration state belongs to authViewModel, while the logged-in
 * session is handed to viewModel once a user is returned.
 */
@Composable
fun RegisterScreen(
    navController: NavController,
    viewModel: MainViewModel,
    authViewModel: AuthViewModel
) {
    // These flags are remembered, so they survive recomposition. They are not saved state, so they
    // reset to false if the composable leaves composition.
    var pwdVisible        by remember { mutableStateOf(false) }
    var confirmVisible    by remember { mutableStateOf(false) }
    var pwdFocused        by remember { mutableStateOf(false) }

    // 根据当前密码计算校验项
    val pwdChecks: PasswordChecklist = remember(authViewModel.registerPassword) {
        // The key is the password string, so the checklist is recomputed only when the password
        // changes. Typing in the confirm, email or invite fields reuses the cached result.
        authViewModel.computeChecklist(authViewModel.registerPassword)
    }
    // Strength and its label are recomputed on every composition from the cached checklist; only
    // the checklist itself is memoised.
    val strength  = authViewModel.strengthLevel(pwdChecks)
    val strengthLabel = authViewModel.strengthLabel(strength)
    // An empty password hides the strength bar and checklist entirely, rather than showing a
    // zero-strength state.
    val showStrength  = authViewModel.registerPassword.isNotEmpty()

    // Every condition must hold. For example, username "a" (length 1) or a 21-character username
    // fails the 2..20 range, and a password that differs from the confirmation by one character
    // fails equality. Email and invite code are not checked here, and !isLoading keeps the button
    // disabled while a request is in flight.
    val isFormValid = pwdChecks.length && pwdChecks.classCount &&
                      authViewModel.registerPassword == authViewModel.registerConfirmPwd &&
                      authViewModel.registerPassword.isNotEmpty() &&
                      authViewModel.registerUsername.length in 2..20 &&
                      !authViewModel.isLoading

    // 注册成功后自动登录
    LaunchedEffect(authViewModel.loginResult) {
        // The effect restarts whenever loginResult changes, and a null result does nothing. The
        // result is read into a local so one value is used for both the null check and the login
        // call.
        val user = authViewModel.loginResult
        if (user != null) {
            viewModel.login(user)
            // This runs after viewModel.login(user), so the session is set before the auth fields
            // are cleared. If resetAll sets loginResult back to null, the effect relaunches with
            // that key and the null check makes the pass a no-op.
            authViewModel.resetAll()
            navController.navigateWithFrequency("my") {
                // Popping inclusively up to destination id 0 is the usual way to remove the entire
                // back stack. After this, pressing back from "my" cannot return to the
                // registration or login screens.
                popUpTo(0) { inclusive = true }
            }
        }
    }

    // The Scaffold insets are applied before the fixed 28/24 dp padding, and verticalScroll comes
    // last so the padded form scrolls as a whole when the keyboard or a small screen cuts it off.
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
            Text("创建账号，云端同步数据", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
            Text("注册后自动登录成功", color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f), fontSize = 12.sp)
            Spacer(Modifier.height(24.dp))

            // ── 账号 ──
            OutlinedTextField(
                value = authViewModel.registerUsername,
                onValueChange = { authViewModel.registerUsername = it; authViewModel.registerError = "" },
                label = { Text("账号") },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                placeholder = { Text("请输入账号") },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
            )
            Spacer(Modifier.height(12.dp))

            // ── 密码 ──
            OutlinedTextField(
                value = authViewModel.registerPassword,
                onValueChange = setRegisterPasswordAction(authViewModel),
                label = { Text("密码") },
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { pwdFocused = it.isFocused },
                singleLine = true,
                placeholder = { Text("请输入密码") },
                visualTransformation = if (pwdVisible) VisualTransformation.None
                                       else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                trailingIcon = {
                    IconButton(onClick = { pwdVisible = !pwdVisible }) {
                        Icon(
                            if (pwdVisible) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                            contentDescription = null
                        )
                    }
                }
            )
            // The checklist is passed false as its second argument, and both widgets read the same
            // pwdChecks that feeds isFormValid.
            if (showStrength) {
                Spacer(Modifier.height(8.dp))
                PasswordStrengthBar(strengthLabel, strength)
                Spacer(Modifier.height(8.dp))
                PasswordChecklistBox(checklist = pwdChecks, false)
            }
            Spacer(Modifier.height(12.dp))

            // ── 确认密码 ──
            OutlinedTextField(
                value = authViewModel.registerConfirmPwd,
                onValueChange = ConfirmPwdInputHandler(authViewModel),
                label = { Text("确认密码") },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                visualTransformation = if (confirmVisible) VisualTransformation.None
                                       else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                trailingIcon = {
                    IconButton(onClick = { confirmVisible = !confirmVisible }) {
                        Icon(
                            if (confirmVisible) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                            contentDescription = null
                        )
                    }
                }
            )
            // The match hint appears only once both fields have text, so an empty confirmation
            // never shows a mismatch. The success colour is a fixed literal, while the failure
            // colour comes from the theme.
            if (authViewModel.registerConfirmPwd.isNotEmpty() && authViewModel.registerPassword.isNotEmpty()) {
                Spacer(Modifier.height(6.dp))
                val match = authViewModel.registerPassword == authViewModel.registerConfirmPwd
                Text(
                    if (match) "✓ 两次密码一致" else "✗ 两次密码不一致",
                    color = if (match) Color(0xFF3B6D11) else MaterialTheme.colorScheme.error,
                    fontSize = 12.sp
                )
            }
            Spacer(Modifier.height(12.dp))

            // ── 邮箱 ──
            OutlinedTextField(
                value = authViewModel.registerEmail,
                onValueChange = TrimEmailAction(authViewModel),
                label = { Text("邮箱") },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                )
            )
            Spacer(Modifier.height(12.dp))

            // ── 邀请码 ──
            OutlinedTextField(
                value = authViewModel.registerInviteCode,
                onValueChange = RegisterInviteCodeChange(authViewModel),
                label = { Text("邀请码") },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                placeholder = { Text("请输入邀请码") },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
            )

            // 错误提示
            if (authViewModel.registerError.isNotEmpty()) {
                // The error text sits between the invite code field and the button, and it shows
                // whatever string registerError currently holds.
                Spacer(Modifier.height(8.dp))
                Text(authViewModel.registerError, color = MaterialTheme.colorScheme.error, fontSize = 13.sp)
            }

            Spacer(Modifier.height(20.dp))

            // ── 注册按钮 ──
            Button(
                onClick = RegisterSubmitAction(authViewModel),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                enabled  = isFormValid
            ) {
                // Because isFormValid includes !isLoading, the spinner always appears on a
                // disabled button, so a second tap cannot submit again.
                if (authViewModel.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        strokeWidth = 2.dp,
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                } else {
                    Text("注册")
                }
            }

            Spacer(Modifier.height(16.dp))

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text("已有账号？", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
                Spacer(Modifier.width(4.dp))
                // This link pops the back stack rather than navigating to a login route, so it
                // returns to whichever screen opened registration.
                Text("去登录",
                    fontSize = 14.sp,
                    color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Medium,
                    modifier = Modifier.clickable { navController.popBackStack() })
            }
        }
    }
}
