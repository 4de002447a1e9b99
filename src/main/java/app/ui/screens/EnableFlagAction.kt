package app.ui.screens

import navigation.NavigationScope

class EnableFlagAction() : Function1<NavigationScope, Unit> {
    override fun invoke(p1: NavigationScope) {
        p1.enabled = true
    }
    companion object {
        /**
         * Shared instance with no state; each call sets enabled to true.
         */
        val instance = EnableFlagAction()
    }
}
