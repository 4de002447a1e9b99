/*
 * Sets up a six-digit PIN or checks it, and on success navigates to "private_events" through
 * navigateSafely with PasswordVerifyNavigation2. The mode depends only on whether the "pin_hash"
 * key is present in PinLockManager.prefs at composition time. Setup takes the PIN twice and stores
 * the value sha256Hex returns for it. Verification compares that value with the input's hash,
 * counts misses in "fail_count", and at five writes "lock_until" 30 seconds ahead, which a
 * LaunchedEffect loop counts down. When a weak biometric can authenticate, authenticateBiometric
 * runs once automatically and is also offered through a button, reporting back through a Boolean
 * callback.
 */
package app.ui.screens

import android.content.Context
import android.content.ContextWrapper
import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import android.os.Build
import android.os.Handler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.os.ExecutorCompat
import app.util2.PinLockManager
import app.util2.navigateSafely
import androidx.navigation.NavController
import java.util.concurrent.Executor

@Composable
fun PrivacyVerifyScreen(
    navController: NavController
) {
    val context = LocalContext.current
    // Every prefs access in this file is preceded by checkInitialized; here it must come first
    // because the mode is read from prefs during composition.
    PinLockManager.checkInitialized()
    val isFirstTime = !PinLockManager.prefs.contains("pin_hash")

    // The typed PIN survives configuration changes through rememberSaveable, while error, locked
    // and remainingSeconds use plain remember and are reseeded from PinLockManager after
    // recreation.
    var pin by rememberSaveable { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    var locked by remember { mutableStateOf(PinLockManager.isLocked()) }
    var remainingSeconds by remember { mutableStateOf(PinLockManager.remainingLockSeconds()) }

    // 锁定倒计时
    LaunchedEffect(locked) {
        // The effect restarts whenever locked changes: the button setting it true starts a new
        // loop, and setting it false inside the loop ends this one at the next check.
        while (locked) {
            PinLockManager.checkInitialized()
            val left = PinLockManager.prefs.getLong("lock_until", 0L) - System.currentTimeMillis()
            // Whole seconds plus one, so a positive remainder never shows as 0: 29500 ms gives 30,
            // 1000 ms gives 2, 1 ms gives 1, and zero or less gives 0.
            remainingSeconds = if (left > 0L) (left / 1000 + 1).toInt() else 0
            if (remainingSeconds <= 0) {
                // Clearing error removes the lockout message left by the button handler, and the
                // input field reappears; no delay runs because the loop exits at once.
                locked = false
                error = null
            } else {
                delay(1000L)
            }
        }
    }

    // 生物识别：仅验证模式、非首次设置、有生物识别且未锁定时自动弹出
    val biometricAvailable = remember(isFirstTime) {
        // False in setup mode, so biometrics can never stand in for choosing a PIN; API 30 (R) is
        // required for the canAuthenticate overload that takes authenticators.
        !isFirstTime && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            context.getSystemService(BiometricManager::class.java)
                ?.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
    }
    // Saved across recreation so a rotation does not pop the prompt again.
    var hasAutoTriggered by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(biometricAvailable) {
        // The key only changes with isFirstTime, so this effectively runs on first composition;
        // locked is read once here and is not a key.
        if (biometricAvailable && !hasAutoTriggered && !locked) {
            hasAutoTriggered = true
            // On success the current time goes to "last_verify" and the screen navigates; a false
            // result changes nothing and leaves the PIN form usable.
            authenticateBiometric(context) { success ->
                if (success) {
                    PinLockManager.checkInitialized()
                    PinLockManager.prefs.edit().putLong("last_verify", System.currentTimeMillis()).apply()
                    navController.navigateSafely("private_events", PasswordVerifyNavigation2)
                }
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.Default.Lock,
            contentDescription = null,
            modifier = Modifier.size(56.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = if (isFirstTime) "设置隐私密码" else "请输入隐私密码",
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(24.dp))

        // step and firstPin are declared inside this branch, so they exist only while setup is
        // shown.
        if (isFirstTime) {
            var step by rememberSaveable { mutableStateOf(1) }
            var firstPin by rememberSaveable { mutableStateOf("") }

            val label = if (step == 1) "设置6位数字密码" else "再次输入确认密码"
            val buttonText = if (step == 1) "下一步" else "确认"
            // Length is checked on submit, not capped while typing, so more than six digits can be
            // entered and are rejected here. Example: "12345" shows the error; "123456" on step 1
            // moves into firstPin and the field clears for confirmation.
            val onAction: () -> Unit = {
                if (pin.length != 6) {
                    error = "请输入6位数字密码"
                } else if (step == 1) {
                    firstPin = pin
                    pin = ""
                    step = 2
                } else {
                    if (pin == firstPin) {
                        val newPin = pin
                        PinLockManager.checkInitialized()
                        // Only the hash is persisted, never the PIN itself; apply writes
                        // asynchronously, and markVerified records the unlock before navigating.
                        PinLockManager.prefs.edit().putString("pin_hash", PinLockManager.sha256Hex(newPin)).apply()
                        PinLockManager.markVerified()
                        pin = ""
                        firstPin = ""
                        navController.navigateSafely("private_events", PasswordVerifyNavigation2)
                    } else {
                        // A mismatch discards both entries and restarts at step 1, so the user
                        // must pick the PIN again rather than retry only the confirmation.
                        pin = ""
                        firstPin = ""
                        step = 1
                        error = "两次密码不一致，请重新设置"
                    }
                }
            }

            OutlinedTextField(
                value = pin,
                onValueChange = { v ->
                    if (v.all { it.isDigit() }) {
                        // Any non-digit rejects the whole new value, so pasting "12a4" keeps the
                        // previous text; an empty string passes and clears the field.
                        pin = v
                        error = null
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(label) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true
            )
            error?.let {
                Spacer(modifier = Modifier.height(4.dp))
                Text(it, color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.height(16.dp))
            Button(
                onClick = onAction,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(buttonText)
            }
        } else {
            // 验证模式
            if (locked) {
                // Replaces the input while locked; the countdown effect refreshes remainingSeconds
                // each second.
                Text(
                    "密码错误次数过多，请 ${remainingSeconds} 秒后重试",
                    color = MaterialTheme.colorScheme.error
                )
            } else {
                OutlinedTextField(
                    value = pin,
                    onValueChange = { v ->
                        if (v.all { it.isDigit() }) {
                            pin = v
                            error = null
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("请输入密码") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true
                )
                error?.let {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(it, color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
                }
                Spacer(modifier = Modifier.height(16.dp))
                // While lock_until is still in the future no comparison is made. Otherwise the
                // input is hashed and compared: a match clears the counters and leaves early, a
                // miss increments fail_count. Every non-matching path then clears the field and
                // re-reads the lock state, so the fifth miss flips locked to true and starts the
                // countdown.
                Button(
                    onClick = {
                        val inputPin = pin
                        PinLockManager.checkInitialized()
                        val now = System.currentTimeMillis()
                        val lockUntil = PinLockManager.prefs.getLong("lock_until", 0L)

                        if (now >= lockUntil) {
                            // 锁定已过期：清除锁定与失败计数
                            if (lockUntil > 0) {
                                // A positive lockUntil that has passed means an expired lock, so
                                // the count restarts and the user gets another five tries.
                                PinLockManager.prefs.edit().remove("lock_until").remove("fail_count").apply()
                            }

                            val storedHash = PinLockManager.prefs.getString("pin_hash", null)
                            // With no stored hash nothing is compared or counted, and the code
                            // after this block shows the plain wrong-PIN message.
                            if (storedHash != null) {
                                val valid = storedHash == PinLockManager.sha256Hex(inputPin)

                                if (valid) {
                                    PinLockManager.prefs.edit().remove("fail_count").remove("lock_until").apply()
                                    PinLockManager.markVerified()
                                    pin = ""
                                    navController.navigateSafely("private_events", PasswordVerifyNavigation2)
                                    // Leaves only the onClick lambda, skipping the error handling
                                    // after the if block.
                                    return@Button
                                }

                                // Trace: the first miss takes fail_count from 0 to 1. On the fifth
                                // consecutive miss count is 5, so lock_until becomes now plus
                                // 30000 ms and the countdown shows 30.
                                val count = PinLockManager.prefs.getInt("fail_count", 0) + 1
                                PinLockManager.prefs.edit().putInt("fail_count", count).apply()
                                if (count >= 5) {
                                    PinLockManager.prefs.edit().putLong("lock_until", System.currentTimeMillis() + 30000L).apply()
                                }
                            }
                        }

                        pin = ""
                        locked = PinLockManager.isLocked()
                        remainingSeconds = PinLockManager.remainingLockSeconds()
                        error = if (locked) "密码错误次数过多，请 ${remainingSeconds} 秒后重试" else "密码错误"
                    },
                    modifier = Modifier.fillMaxWidth()
                ) { Text("确定") }

                // Unlike the automatic prompt there is no once-only flag, so biometrics can be
                // retried; the button sits in the unlocked branch and is hidden during a lockout.
                if (biometricAvailable) {
                    Spacer(modifier = Modifier.height(12.dp))
                    TextButton(
                        onClick = {
                            authenticateBiometric(context) { success ->
                                if (success) {
                                    PinLockManager.checkInitialized()
                                    PinLockManager.prefs.edit().putLong("last_verify", System.currentTimeMillis()).apply()
                                    navController.navigateSafely("private_events", PasswordVerifyNavigation2)
                                }
                            }
                        }
                    ) { Text("使用生物识别") }
                }
            }
        }
    }
}

/**
 * Shows the system biometric prompt limited to weak biometrics and reports through onResult;
 * failures while preparing the prompt report false instead of throwing.
 */
fun authenticateBiometric(context: Context, onResult: (Boolean) -> Unit) {
    // 沿 ContextWrapper 链查找宿主 Activity
    var current: Context = context
    // Walks the wrapper chain until it reaches an Activity or a context that wraps nothing.
    while (current !is Activity && current is ContextWrapper) {
        current = current.baseContext
    }
    // If the chain ends without an Activity, onResult(false) is called synchronously and no prompt
    // appears.
    val activity = current as? Activity ?: run {
        onResult(false)
        return
    }
    try {
        // Both branches give an executor that runs tasks on the main thread; the Handler branch
        // covers releases before P.
        val executor: Executor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ContextCompat.getMainExecutor(context)
        } else {
            ExecutorCompat.create(Handler(context.mainLooper))
        }
        val promptInfoBuilder = BiometricPrompt.Builder(activity)
        promptInfoBuilder.setTitle("隐私空间")
        promptInfoBuilder.setSubtitle("请验证身份")
        // The cancel button's listener is empty, so onResult is not called from here.
        promptInfoBuilder.setNegativeButton("取消", executor) { _, _ -> }
        // BIOMETRIC_WEAK
        promptInfoBuilder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
        val biometricPrompt = promptInfoBuilder.build()
        // The CancellationSignal is created inline and not kept, so the prompt cannot be cancelled
        // from code; outcomes go to BiometricAuthCallback wrapping onResult.
        biometricPrompt.authenticate(CancellationSignal(), executor, BiometricAuthCallback(onResult))
    } catch (e: Throwable) {
        // Catching Throwable also covers errors such as NoSuchMethodError from platform methods
        // missing on older releases; each ends as onResult(false).
        onResult(false)
    }
}
