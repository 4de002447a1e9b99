/*
 * Reduces the platform BiometricPrompt callback to one boolean result: an authentication error
 * reports false and a success reports true.
 */
package app.ui.screens

import android.hardware.biometrics.BiometricPrompt

class BiometricAuthCallback(
    private val onResult: kotlin.Function1<kotlin.Boolean, kotlin.Unit>,
) : BiometricPrompt.AuthenticationCallback() {
    /**
     * A rejected but retryable attempt goes to onAuthenticationFailed, which is not overridden
     * here, so false is reported only on errors.
     */
    override fun onAuthenticationError(errorCode: Int, errString: kotlin.CharSequence) {
        onResult.invoke(false)
        return
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // This path calls onResult with true.
        onResult.invoke(true)
        return
    }
}
