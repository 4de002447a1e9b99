package app.ui.screens

import navigation.NavigationScope

/**
 * Stateless, so the one shared INSTANCE serves every call.
 */
class SaveStateNavLambda : (NavigationScope) -> Unit {
    override fun invoke(options: NavigationScope) {
        options.saveState = true
    }
    companion object {
        val INSTANCE = SaveStateNavLambda()
    }
}
