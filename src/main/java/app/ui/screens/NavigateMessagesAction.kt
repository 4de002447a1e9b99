/*
 * On click, navigates to the messages route via navigateWithFrequency with an empty trailing
 * lambda.
 */
package app.ui.screens

import androidx.navigation.NavController
import app.util2.navigateWithFrequency

/**
 * 导航到消息页.
 */
class NavigateMessagesAction(
    private val navController: NavController
) : () -> Unit {
    override operator fun invoke() {
        navController.navigateWithFrequency("messages") {}
    }
}
