/*
 * Builds the account settings screen from two view models. MainViewModel supplies the signed-in
 * user and handles avatar upload, profile refresh and logout. AuthViewModel carries the results of
 * the profile, nickname, password and deletion requests. Tapping a row only sets a remembered show
 * flag, which puts one dialog into composition; that dialog's confirm action is built from the
 * input state and AuthViewModel. The nickname, password and deletion results are nullable
 * Booleans: an effect keyed on each turns it into a toast, a refresh or navigation, then sets it
 * back to null so the next identical result is noticed. Changing the avatar runs in order: pick an
 * image, crop it, then upload it.
 */
package app.ui.screens

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.norrano.zltx.viewmodel.AuthViewModel
import com.norrano.zltx.viewmodel.MainViewModel
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.launch

/**
 * Account settings (personal_center): avatar, nickname, phone, email, password, logout and
 * account deletion.
 */
@Composable
fun PersonalCenterScreen(
    navController: NavController,
    viewModel: MainViewModel,
    authViewModel: AuthViewModel
) {
    val context = LocalContext.current
    // Read once per composition. The crop callback below reads currentUser again, so an upload
    // uses whoever is signed in when the crop returns, not this snapshot.
    val user = viewModel.currentUser.value
    // Tied to this screen's time in composition, so an avatar upload started in it is cancelled if
    // the screen is left before the upload finishes.
    val scope = rememberCoroutineScope()

    // Avatar: pick an image, crop it square (AvatarCropLauncher), then upload the crop.
    val pendingUri = remember { mutableStateOf<Uri?>(null) }
    // GetContent returns null when the user backs out. Either way the value goes into pendingUri,
    // which is the key of the effect that starts cropping.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { pendingUri.value = it }
    val cropLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val output = result.data?.let { UCrop.getOutput(it) }
        val current = viewModel.currentUser.value
        // All three conditions must hold: a cancelled crop, a missing output or a signed-out user
        // means nothing is uploaded.
        if (result.resultCode == Activity.RESULT_OK && output != null && current != null) {
            scope.launch { viewModel.uploadAvatar(context, current, output) }
        }
    }
    // Keyed on the picked Uri, so it reruns for every new pick, and it also runs once on entry
    // with null. The function avatarCropLauncher builds from the context, the crop launcher and
    // pendingUri is called at once.
    LaunchedEffect(pendingUri.value) { avatarCropLauncher(context, cropLauncher, pendingUri)() }

    // Each editable value is paired with a flag that keeps its dialog in composition. Both live
    // with this screen, so closing a dialog keeps what was typed until a row prefills the field
    // again.
    val nicknameInput = remember { mutableStateOf("") }
    val showNickname = remember { mutableStateOf(false) }
    val phoneInput = remember { mutableStateOf("") }
    val showPhone = remember { mutableStateOf(false) }
    val emailInput = remember { mutableStateOf("") }
    val showEmail = remember { mutableStateOf(false) }
    val oldPassword = remember { mutableStateOf("") }
    val newPassword = remember { mutableStateOf("") }
    val confirmPassword = remember { mutableStateOf("") }
    val showPassword = remember { mutableStateOf(false) }
    val showDelete = remember { mutableStateOf(false) }

    // An error found before any request (an empty nickname, a weak new password) comes without a
    // result; it is shown here and cleared. Declared first, so a failed request's result is still set.
    LaunchedEffect(authViewModel.accountError) {
        val error = authViewModel.accountError
        val results = listOf(authViewModel.updateProfileResult, authViewModel.updateUsernameResult, authViewModel.changePwdResult, authViewModel.deleteAccountResult)
        // Example: a failed nickname request sets updateUsernameResult to false, so this effect
        // returns and the nickname effect shows the message with its own fallback text.
        if (error.isEmpty() || results.any { it != null }) return@LaunchedEffect
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
        authViewModel.accountError = ""
    }
    // The profile result is handled by ProfileUpdateEffect, which reruns whenever
    // updateProfileResult changes.
    LaunchedEffect(authViewModel.updateProfileResult, block = ProfileUpdateEffect(authViewModel, viewModel, context))
    LaunchedEffect(authViewModel.updateUsernameResult) {
        // Null is the idle state and also the value this effect writes back, so the rerun caused
        // by that reset stops here.
        val ok = authViewModel.updateUsernameResult ?: return@LaunchedEffect
        // The profile is refreshed only on success, so the nickname row then shows the new name.
        if (ok) viewModel.refreshProfile()
        Toast.makeText(context, if (ok) "昵称已修改" else authViewModel.accountError.ifEmpty { "修改失败" }, Toast.LENGTH_SHORT).show()
        // Resetting to null lets a second success (true after true) change the key again; without
        // the reset the effect would not rerun.
        authViewModel.updateUsernameResult = null
    }
    LaunchedEffect(authViewModel.changePwdResult) {
        val ok = authViewModel.changePwdResult ?: return@LaunchedEffect
        Toast.makeText(context, if (ok) "密码已修改" else authViewModel.accountError.ifEmpty { "修改失败" }, Toast.LENGTH_SHORT).show()
        authViewModel.changePwdResult = null
    }
    LaunchedEffect(authViewModel.deleteAccountResult) {
        val ok = authViewModel.deleteAccountResult ?: return@LaunchedEffect
        // Cleared before navigating, because on success this screen leaves composition right
        // after.
        authViewModel.deleteAccountResult = null
        if (ok) {
            // A deleted account is also logged out locally, and then the screen pops back the same
            // way the logout row does.
            viewModel.logout()
            navController.popBackStack()
        } else {
            Toast.makeText(context, authViewModel.accountError.ifEmpty { "注销失败" }, Toast.LENGTH_SHORT).show()
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(80.dp)
                .clip(CircleShape)
                .background(Color(0xFF667EEA))
                .clickable { picker.launch("image/*") },
            contentAlignment = Alignment.Center
        ) {
            // The fallback letter is the nickname's first character, else the username's, else
            // "?". Example: nickname "" and username "abc" give "a"; an empty username gives an
            // empty string, not "?".
            CircleAvatarContent(user?.nickname?.take(1)?.ifEmpty { null } ?: user?.username?.take(1) ?: "?")()
            // Drawn after the letter in the same Box, so a loaded image covers the letter. With no
            // URL, only the letter shows.
            if (!user?.avatarUrl.isNullOrEmpty()) {
                AsyncImage(model = user.avatarUrl, contentDescription = "头像", modifier = Modifier.fillMaxSize().clip(CircleShape))
            }
        }
        Spacer(Modifier.height(4.dp))
        Text("点击更换头像", fontSize = 12.sp, color = Color.Gray)
        Spacer(Modifier.height(16.dp))

        Card(modifier = Modifier.fillMaxWidth()) {
            // Shows the nickname, or the username when the nickname is empty or null. The dialog
            // is prefilled with the raw nickname, so it can open empty.
            FunctionItem(icon = Icons.Filled.Face, title = "昵称", trailing = user?.nickname?.ifEmpty { null } ?: user?.username, onClick = {
                nicknameInput.value = user?.nickname ?: ""
                showNickname.value = true
            })
            // An empty phone number shows no trailing text.
            FunctionItem(icon = Icons.Filled.Phone, title = "手机号", trailing = user?.phone?.ifEmpty { null }, onClick = {
                phoneInput.value = user?.phone ?: ""
                showPhone.value = true
            })
            // Not prefilled: the email dialog opens with whatever was last typed in it on this
            // screen.
            FunctionItem(icon = Icons.Filled.Email, title = "邮箱", subtitle = "用于找回密码", onClick = { showEmail.value = true })
            FunctionItem(icon = Icons.Filled.Lock, title = "修改密码", onClick = { showPassword.value = true })
        }
        Spacer(Modifier.height(12.dp))
        Card(modifier = Modifier.fillMaxWidth()) {
            // Logs out without confirmation, unlike account deletion, which goes through the
            // dialog below.
            FunctionItem(icon = Icons.Filled.ExitToApp, title = "退出登录", onClick = {
                viewModel.logout()
                navController.popBackStack()
            })
            FunctionItem(icon = Icons.Filled.Delete, title = "注销账号", onClick = { showDelete.value = true })
        }
    }

    if (showNickname.value) {
        // The confirm action receives both the input and the show flag, so closing the dialog
        // after a save is up to that action.
        EditTextDialog("修改昵称", nicknameInput, showNickname, submitNicknameAction(nicknameInput, showNickname, authViewModel))
    }
    if (showPhone.value) {
        EditTextDialog("修改手机号", phoneInput, showPhone, ProfileNameSaveAction(phoneInput, showPhone, authViewModel), KeyboardType.Phone)
    }
    if (showEmail.value) {
        EditTextDialog("绑定邮箱", emailInput, showEmail, ProfileSaveAction(emailInput, showEmail, authViewModel), KeyboardType.Email)
    }
    if (showPassword.value) {
        AlertDialog(
            onDismissRequest = { showPassword.value = false },
            title = { Text("修改密码") },
            text = {
                Column {
                    // The three fields keep their text after the dialog is dismissed, because
                    // their states belong to the screen.
                    PasswordField("原密码", oldPassword)
                    PasswordField("新密码", newPassword)
                    PasswordField("确认新密码", confirmPassword)
                }
            },
            confirmButton = {
                TextButton(onClick = ChangePasswordAction(authViewModel, context, oldPassword, newPassword, confirmPassword, showPassword)) { Text("确定") }
            },
            dismissButton = { TextButton(onClick = { showPassword.value = false }) { Text("取消") } }
        )
    }
    if (showDelete.value) {
        // Confirming only starts the deletion. What happens next depends on deleteAccountResult in
        // the effect above.
        AlertDialog(
            onDismissRequest = { showDelete.value = false },
            title = { Text("注销账号") },
            text = { Text("注销后账号及云端数据将被删除，且无法恢复。") },
            confirmButton = { Button(onClick = DeleteAccountAction(authViewModel, showDelete)) { Text("确认注销") } },
            dismissButton = { TextButton(onClick = { showDelete.value = false }) { Text("取消") } }
        )
    }
}

/**
 * Dismiss and cancel only clear show and leave the input as typed. The save button calls onConfirm
 * and nothing else, so hiding the dialog after a save is left to onConfirm.
 */
@Composable
private fun EditTextDialog(
    title: String,
    input: MutableState<String>,
    show: MutableState<Boolean>,
    onConfirm: () -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text
) {
    AlertDialog(
        onDismissRequest = { show.value = false },
        title = { Text(title) },
        text = {
            OutlinedTextField(
                value = input.value,
                onValueChange = { input.value = it },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType)
            )
        },
        confirmButton = { TextButton(onClick = onConfirm) { Text("保存") } },
        dismissButton = { TextButton(onClick = { show.value = false }) { Text("取消") } }
    )
}

/**
 * PasswordVisualTransformation masks only what is displayed; the state still holds the plain text.
 */
@Composable
private fun PasswordField(label: String, state: MutableState<String>) {
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        label = { Text(label) },
        singleLine = true,
        visualTransformation = PasswordVisualTransformation(),
        modifier = Modifier.padding(vertical = 4.dp)
    )
}
