package app.ui.screens

import navigation.NavigationScope

/**
 * Stateless, so the shared INSTANCE is reused. Pop-up rules come from KidHomePopUpOptions.
 */
class NavigateKidHomeLambda : (NavigationScope) -> Unit {
    override fun invoke(options: NavigationScope) {
        options.navigate("kid_home", KidHomePopUpOptions.INSTANCE)
    }
    companion object {
        val INSTANCE = NavigateKidHomeLambda()
    }
}
