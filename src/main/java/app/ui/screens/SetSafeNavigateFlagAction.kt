package app.ui.screens

import navigation.NavigationScope

class SetSafeNavigateFlagAction : (NavigationScope) -> Unit {
    override fun invoke(scope: NavigationScope) {
        scope.isSafeNavigating = true
    }

    companion object {
        /**
         * One shared stateless instance; invoking it only sets the scope flag.
         */
        val instance = SetSafeNavigateFlagAction()
    }
}
