package app.ui.screens

import androidx.navigation.NavOptionsBuilder

class SafeNavigateEnabler : (NavOptionsBuilder) -> Unit {
    /**
     * Only ever sets launchSingleTop to true; this never clears it.
     */
    override fun invoke(it: NavOptionsBuilder) {
        it.launchSingleTop = true
    }

    companion object {
        val instance = SafeNavigateEnabler()
    }
}
