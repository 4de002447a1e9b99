/*
 * Navigates the held NavController to the "share" route each time it is invoked.
 */
package app.ui.screens

import androidx.navigation.NavController

/**
 * Handles share action
 */
class ShareAction(
    private val item: NavController,
) : () -> Unit {

    override fun invoke() {
        item.navigate("share")
    }
}
