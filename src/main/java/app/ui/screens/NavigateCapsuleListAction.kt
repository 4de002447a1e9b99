/*
 * On click, navigates to the capsule_list route with query argument tab=1 via
 * navigateWithFrequency, passing an empty trailing lambda.
 */
package app.ui.screens

import app.util2.navigateWithFrequency
import androidx.navigation.NavController

/**
 * 导航到胶囊列表页 (tab=1).
 */
class NavigateCapsuleListAction(
    private val navController: NavController
) : () -> Unit {
    override operator fun invoke() {
        navController.navigateWithFrequency("capsule_list?tab=1") {}
    }
}
