/*
 * Navigation callback that opens the kid_home route with the KidHomeNavigation options, shared
 * through INSTANCE.
 */
package app.ui.screens

import androidx.navigation.NavController

class NavigateKidHomeLambda : (NavController) -> Unit {
    override fun invoke(options: NavController) {
        options.navigate("kid_home", KidHomeNavigation)
    }
    companion object {
        val INSTANCE = NavigateKidHomeLambda()
    }
}
