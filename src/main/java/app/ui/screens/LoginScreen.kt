/*
 * A Compose login form with account and password fields backed by local remembered state, a submit
 * button, and links to password reset and registration. Field edits and the button go through
 * handler objects that receive authViewModel, and the screen reads isLoading, errorMsg and
 * loginResult back from it. Once loginResult turns non-null, the profile is handed to
 * MainViewModel, the auth state is reset and the screen pops itself off the back stack.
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrano.zltx.viewmodel.AuthViewModel
import com.norrano.zltx.viewmodel.MainViewModel

import androidx.navigation.NavController

@Composable
fun LoginScreen(navController: NavController, viewModel: MainViewModel, authViewModel: AuthViewModel) {
    // Field values live only in this composition: remember keeps them across recompositions, but
    // not across configuration changes or leaving the screen.
    val emailState = remember { mutableStateOf("") }
    val passwordState = remember { mutableStateOf("") }
    // This starts as false, so the password stays masked until the trailing toggle flips this
    // state.
    val showPassword = remember { mutableStateOf(false) }

    // Keyed on loginResult, the effect restarts whenever that value changes. A null result does
    // nothing, and each new non-null value runs the login steps below.
    LaunchedEffect(authViewModel.loginResult) {
        authViewModel.loginResult?.let { profile ->
            viewModel.login(profile)
            authViewModel.resetAll()
            // popBackStack returns to whichever destination opened the login screen, and it runs
            // only after the main view model has the profile.
            navController.popBackStack()
        }
    }

    Scaffold { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 28.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(text = "👋 欢迎回来", fontSize = 28.sp, fontWeight = FontWeight.Bold)
            Text(text = "登录后可云端同步数据", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
            Spacer(modifier = Modifier.height(32.dp))

            OutlinedTextField(
                value = emailState.value,
                onValueChange = InputChangeHandler(authViewModel, emailState),
                modifier = Modifier.fillMaxWidth(),
                label = { Text("账号") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
            )
            Spacer(modifier = Modifier.height(12.dp))

            OutlinedTextField(
                value = passwordState.value,
                onValueChange = InputChangedAction(authViewModel, passwordState),
                modifier = Modifier.fillMaxWidth(),
                label = { Text("密码") },
                visualTransformation = if (showPassword.value)
                    VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = { PasswordToggleButton(showPassword)() },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                singleLine = true
            )

            Spacer(modifier = Modifier.height(16.dp))

            Button(
                onClick = LoginButtonAction(emailState, passwordState, authViewModel),
                modifier = Modifier.fillMaxWidth().height(48.dp),
                enabled = !authViewModel.isLoading
            ) {
                if (authViewModel.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        strokeWidth = 2.dp,
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                } else {
                    Text("登录")
                }
            }

            // The error text and its spacer appear only when errorMsg has content, so on failure
            // the content below shifts down by their height.
            if (authViewModel.errorMsg.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(authViewModel.errorMsg, color = MaterialTheme.colorScheme.error, fontSize = 13.sp)
            }

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = "忘记密码？",
                color = MaterialTheme.colorScheme.primary,
                fontSize = 14.sp,
                modifier = Modifier.clickable(onClick = NavigatePasswordResetAction(navController))
            )

            // Because the column fills the screen, this weighted spacer takes all leftover height
            // and pins the registration row to the bottom.
            Spacer(modifier = Modifier.weight(1f))

            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                Text(text = "还没有账号？", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = "去注册",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier.clickable(onClick = RegisterTrackingAction(navController))
                )
            }
        }
    }
}
