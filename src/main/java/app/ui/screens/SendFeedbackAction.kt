/*
 * A click handler that navigates to the "feedback" route through navigateWithFrequency, passing an
 * empty builder block.
 */
package app.ui.screens

import androidx.navigation.NavController
import app.util2.navigateWithFrequency

class SendFeedbackAction(
    private val navigationHost: NavController
) : () -> Unit {

    override fun invoke() {
        navigationHost.navigateWithFrequency("feedback") {}
    }
}
