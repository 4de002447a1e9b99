package app.ui.screens

import androidx.navigation.NavOptionsBuilder

class EnableFlagAction() : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.launchSingleTop = true
    }
    companion object {
        /**
         * Shared instance with no state; each call sets launchSingleTop to true.
         */
        val instance = EnableFlagAction()
    }
}
