package app.ui.screens

import navigation.NavigationScope

class SafeNavigateEnabler : (NavigationScope) -> Unit {
    /**
     * Only ever sets enabled to true; this never clears it.
     */
    override fun invoke(it: NavigationScope) {
        it.enabled = true
    }

    companion object {
        val instance = SafeNavigateEnabler()
    }
}
