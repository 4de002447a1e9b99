/*
 * A callback that moves the navigator one step up its back stack.
 */
package app.ui.screens

import androidx.navigation.NavController

class NavigateUpAction(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.navigateUp()
    }
}
