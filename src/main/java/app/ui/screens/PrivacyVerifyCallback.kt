/*
 * Handles the result of a PIN check: on success it stores the current time under "last_verify" in
 * the PIN lock preferences, then opens the private events screen; a failed check does nothing.
 */
package app.ui.screens

import app.util2.PinLockManager
import app.util2.navigateSafely
import androidx.navigation.NavController

class PrivacyVerifyCallback(private val onNavigate: NavController) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            // Remember when the PIN was last verified before opening the private events
            val prefs = PinLockManager.prefs
                ?: throw IllegalStateException("PrivacyPinManager 未初始化，请先调用 init()")
            prefs.edit().putLong("last_verify", System.currentTimeMillis()).apply()
            onNavigate.navigateSafely("private_events", PasswordVerifyNavigation2)
        }
    }
}
