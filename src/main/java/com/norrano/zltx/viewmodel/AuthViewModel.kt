/*
 * Holds the state and actions behind the login, registration, password reset and account screens
 * as Compose-observable properties that the UI reads directly. Each action checks its inputs
 * locally and writes an error string on failure. Otherwise it sets isLoading, starts a coroutine
 * in viewModelScope that calls UserRepository, and writes the outcome into that screen's result
 * and error fields. Password rules are fetched from ApiService once at construction.
 * computeChecklist and validatePasswordLocal then check passwords against those rules before
 * anything is submitted. Every action shares the single isLoading flag.
 */
package com.norrano.zltx.viewmodel

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.norrano.zltx.data.remote.ApiService
import com.norrano.zltx.data.repository.UserRepository
import com.norrano.zltx.model.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class AuthViewModel @Inject constructor(
    application: Application,
    private val userRepository: UserRepository,
    private val apiService: ApiService
) : AndroidViewModel(application) {

    // 密码规则（从后端动态拉取，提交前用于本地校验）
    var passwordRules by mutableStateOf(PasswordRules())
        /**
         * Only fetchPasswordRules replaces this value, so the UI can read the rules but not change
         * them.
         */
        private set

    /**
     * All actions share this one flag, and whichever request finishes first sets it back to false,
     * even while another is still running.
     */
    var isLoading by mutableStateOf(false)
    var errorMsg by mutableStateOf("")
    var loginResult by mutableStateOf<User?>(null)

    // Register
    var registerUsername by mutableStateOf("")
    var registerPassword by mutableStateOf("")
    var registerConfirmPwd by mutableStateOf("")
    var registerInviteCode by mutableStateOf("")
    var registerEmail by mutableStateOf("")
    var registerError by mutableStateOf("")

    // 发送验证码
    var sendCodeResult by mutableStateOf<Result<String>?>(null)
    /**
     * Counts down the seconds left before another reset code can be requested; sendResetCode
     * refuses to send while it is above zero.
     */
    var sendCodeCountdown by mutableStateOf(0)

    // Account
    var updateProfileResult by mutableStateOf<Boolean?>(null)
    var updateUsernameResult by mutableStateOf<Boolean?>(null)
    var changePwdResult by mutableStateOf<Boolean?>(null)
    var deleteAccountResult by mutableStateOf<Boolean?>(null)
    var accountError by mutableStateOf("")

    init {
        // Until this request finishes, or if it fails, every check uses the defaults of
        // PasswordRules().
        fetchPasswordRules()
    }

    private fun fetchPasswordRules() {
        viewModelScope.launch {
            try {
                val resp = apiService.getPasswordRules()
                if (resp.isSuccessful) {
                    // A non-2xx response, a null body or null data leaves the current rules
                    // untouched.
                    resp.body()?.data?.let {
                        passwordRules = PasswordRules(
                            minLength = it.minLength,
                            maxLength = it.maxLength,
                            requiredClassCount = it.requiredClassCount,
                            version = it.version
                        )
                    }
                }
                // 失败时保持默认值，不阻塞 UI
            } catch (_: Exception) {
                // 保持默认值
            }
        }
    }

    // === 本地校验函数 ===

    /** 根据密码计算各项规则的达标情况 */
    fun computeChecklist(pwd: String): PasswordChecklist {
        val minLen = passwordRules.minLength
        val maxLen = passwordRules.maxLength
        val requiredClasses = passwordRules.requiredClassCount

        // The character classes cover ASCII only: letters, digits, and printable ASCII symbols
        // including space. A character such as 'é' falls in none of them.
        val hasLetter = pwd.any { it in 'A'..'Z' || it in 'a'..'z' }
        val hasDigit = pwd.any { it in '0'..'9' }
        val hasSpecial = pwd.any { it.code in 0x20..0x7E && !(it in 'A'..'Z' || it in 'a'..'z' || it in '0'..'9') }
        val count = (if (hasLetter) 1 else 0) + (if (hasDigit) 1 else 0) + (if (hasSpecial) 1 else 0)

        // The first two values combine the server rules. With example rules 8..20 and two required
        // classes, "abc12345" has length 8 and two classes (letter and digit), so both pass. The
        // last three values are fixed extra checks: length of at least 8, a symbol, and mixed
        // case.
        return PasswordChecklist(
            pwd.length in minLen..maxLen,
            count >= requiredClasses,
            hasLetter,
            hasDigit,
            hasSpecial,
            pwd.length >= 8,
            hasSpecial,
            // 同时含小写与大写字母
            pwd.any { it in 'a'..'z' } && pwd.any { it in 'A'..'Z' }
        )
    }

    /** 强度等级计算（0=长度或字符类别不达标） */
    fun strengthLevel(checklist: PasswordChecklist): Int {
        // A password that fails either server rule scores 0, however many extra checks it meets.
        if (!checklist.length || !checklist.classCount) return 0
        // Above the base level, each extra check adds one step, up to 3. For example, two or more
        // extras give level 3.
        return when (checklist.advancedCount) {
            0 -> 1
            1 -> 2
            else -> 3
        }
    }

    /** 强度标签 */
    fun strengthLabel(level: Int): String = when (level) {
        0 -> ""
        1 -> ""
        2 -> ""
        else -> ""
    }

    /** 本地总规则校验（返回错误消息或 null） */
    fun validatePasswordLocal(pwd: String): String? {
        val minLen = passwordRules.minLength
        val maxLen = passwordRules.maxLength
        val requiredClasses = passwordRules.requiredClassCount
        // An empty password passes this check, so callers handle emptiness themselves.
        if (pwd.isEmpty()) return null

        val hasLetter = pwd.any { it in 'A'..'Z' || it in 'a'..'z' }
        val hasDigit = pwd.any { it in '0'..'9' }
        val hasSpecial = pwd.any { it.code in 0x20..0x7E && !(it in 'A'..'Z' || it in 'a'..'z' || it in '0'..'9') }
        val count = (if (hasLetter) 1 else 0) + (if (hasDigit) 1 else 0) + (if (hasSpecial) 1 else 0)

        // Length is checked before classes, so when both fail only the length message is returned.
        if (pwd.length < minLen || pwd.length > maxLen) return "密码长度需在 $minLen-$maxLen"
        if (count < requiredClasses) return "$requiredClasses"

        return null
    }

    // === Actions ===

    fun login(username: String, password: String) {
        if (username.isBlank()) { errorMsg = "请输入用户名"; return }
        if (password.isBlank()) { errorMsg = ""; return }
        isLoading = true; errorMsg = ""
        viewModelScope.launch {
            val result = userRepository.login(username, password)
            // Only success writes loginResult; a failure leaves any earlier user in place.
            if (result.isSuccess) loginResult = result.getOrNull()
            result.onFailure { errorMsg = it.message ?: "" }
            isLoading = false
        }
    }

    /** 发送重置密码验证码。成功后开启 60 秒倒计时。 */
    fun sendResetCode(username: String) {
        if (username.isBlank()) { registerError = "请输入用户名"; return }
        // Ignores repeat taps while the countdown is running.
        if (sendCodeCountdown > 0) return
        // Clearing sendCodeResult first lets the UI tell this attempt's outcome apart from an
        // earlier one.
        isLoading = true; registerError = ""; sendCodeResult = null
        viewModelScope.launch {
            userRepository.sendResetCode(username).also { result ->
                if (result.isSuccess) {
                    sendCodeResult = result
                    // The countdown starts only after a successful send, so a failed attempt can
                    // be retried at once.
                    sendCodeCountdown = 60
                    // 每秒递减倒计时，直到归零
                    launch {
                        // This child coroutine runs apart from the outer one and is cancelled with
                        // viewModelScope. Starting from 60, it reaches 0 after about 60 one-second
                        // steps.
                        while (sendCodeCountdown > 0) { delay(1000); sendCodeCountdown-- }
                    }
                }
                result.onFailure { sendCodeResult = Result.failure(it) }
                isLoading = false
            }
        }
    }

    /**
     * Clears only the login fields; register, reset-code and account state stay as they are.
     */
    fun resetAll() { loginResult = null; errorMsg = ""; isLoading = false }

    /** 重置密码，结果通过 onResult 回调 */
    fun resetPasswordSimple(username: String, newPassword: String, code: String, onResult: (Boolean, String?) -> Unit = { _, _ -> }) {
        // 提交前本地校验
        validatePasswordLocal(newPassword)?.let { onResult(false, it); return }
        // If local validation rejects the password, onResult is called at once and no request is
        // made.
        isLoading = true
        viewModelScope.launch {
            userRepository.resetPasswordSimple(username, newPassword, code)
                .onSuccess { onResult(true, null) }
                .onFailure { onResult(false, it.message ?: "") }
            isLoading = false
        }
    }

    /**
     * 简化注册：注册成功后写入 loginResult。
     * 注册前也做本地密码校验，避免无意义提交。
     */
    fun submitRegisterSimple(email: String = "") {
        if (registerUsername.isBlank()) { registerError = "请输入用户名"; return }
        // String length counts UTF-16 units, so 2..20 applies to those and not to visible
        // characters.
        if (registerUsername.length !in 2..20) { registerError = "用户名长度为2-20个字符"; return }
        // The order of the checks decides which single message the user sees: the username first,
        // then the password rules, then the match with the confirmation.
        validatePasswordLocal(registerPassword)?.let { registerError = it; return }
        if (registerPassword != registerConfirmPwd) { registerError = "两次密码不一致"; return }
        if (registerConfirmPwd.isEmpty()) { registerError = ""; return }

        isLoading = true; registerError = ""
        viewModelScope.launch {
            userRepository.registerSimple(registerUsername, registerPassword, registerInviteCode, email).also { result ->
                if (result.isSuccess) loginResult = result.getOrNull()
                result.onFailure { registerError = it.message ?: "" }
                isLoading = false
            }
        }
    }

    /** 更新用户昵称（调用 updateProfile 的 nickname 字段） */
    fun updateNickname(nickname: String) {
        if (nickname.isBlank()) { accountError = "昵称不能为空"; return }
        // Counts UTF-16 units, so up to nine characters are allowed.
        if (nickname.length > 9) { accountError = "昵称不能超过9个字"; return }
        isLoading = true; accountError = ""; updateUsernameResult = null
        viewModelScope.launch {
            // Phone and email are passed as null, and the result goes to updateUsernameResult
            // rather than updateProfileResult, so nickname edits and full profile edits report
            // separately.
            userRepository.updateProfile(null, null, nickname).also { result ->
                if (result.isSuccess) updateUsernameResult = true
                result.onFailure { accountError = it.message ?: ""; updateUsernameResult = false }
                isLoading = false
            }
        }
    }

    fun updateProfile(phone: String?, email: String?, nickname: String? = null) {
        // Unlike the other account actions, this one does no local checks and sends whatever the
        // caller gives.
        isLoading = true; accountError = ""; updateProfileResult = null
        viewModelScope.launch {
            userRepository.updateProfile(phone, email, nickname).also { result ->
                if (result.isSuccess) updateProfileResult = true
                result.onFailure { accountError = it.message ?: ""; updateProfileResult = false }
                isLoading = false
            }
        }
    }

    /** 修改密码（调用 changePassword） */
    fun changePassword(oldPassword: String, newPassword: String) {
        if (oldPassword.isBlank()) { accountError = ""; return }
        // The new password must pass the same local rules as registration and reset before the old
        // one is checked by the server.
        validatePasswordLocal(newPassword)?.let { accountError = it; return }
        isLoading = true; accountError = ""; changePwdResult = null
        viewModelScope.launch {
            userRepository.changePassword(oldPassword, newPassword).also { result ->
                if (result.isSuccess) changePwdResult = true
                result.onFailure { accountError = it.message ?: ""; changePwdResult = false }
                isLoading = false
            }
        }
    }
    fun deleteAccount() {
        // Resetting the result to null before the call lets the UI react to each new true or
        // false, even when the value repeats.
        isLoading = true; accountError = ""; deleteAccountResult = null
        viewModelScope.launch {
            userRepository.deleteAccount().also { result ->
                if (result.isSuccess) deleteAccountResult = true
                result.onFailure { accountError = it.message ?: ""; deleteAccountResult = false }
                isLoading = false
            }
        }
    }
}
