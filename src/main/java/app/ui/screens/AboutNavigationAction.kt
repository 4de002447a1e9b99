/*
 * Builds a click handler that sends the given controller to the about route.
 */
package app.ui.screens

import androidx.navigation.NavController

fun AboutNavigationAction(
    navController: NavController
): () -> Unit = {
    navController.navigate("about")
}
