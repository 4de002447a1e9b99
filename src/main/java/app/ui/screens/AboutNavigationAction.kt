package app.ui.screens

import app.util2.RouteNavigator
import m1.n_2

/**
 * The "about" string must match the route registered in the navigation graph.
 */
fun AboutNavigationAction(
    navController: n_2
): () -> Unit = {
    RouteNavigator.navigate(navController, "about")
}
