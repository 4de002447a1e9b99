package app.ui.screens

import app.util2.PinLockManager
import app.util2.SafeNavigation
import m1.n_2

class PrivacyVerifyCallback(private val onNavigate: n_2) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // A failed verification neither records the time nor navigates.
        if (success) {
            // Remember when the PIN was last verified before opening the private events
            val prefs = PinLockManager.prefs
                ?: throw IllegalStateException("PrivacyPinManager 未初始化，请先调用 init()")
            prefs.edit().putLong("last_verify", System.currentTimeMillis()).apply()
            SafeNavigation.navigateSafely(onNavigate, "private_events", PrivacyEventKind.instance)
        }
    }
}
