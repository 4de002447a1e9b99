/*
 * Action that navigates the stored controller to the feedback route.
 */
package com.norrano.eventplanner

import androidx.navigation.NavHostController

class NavigateToFeedbackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("feedback")
    }
}
