/*
 * Top-level content that starts the app's navigation with the activity's view model.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable

/**
 * MainActivity의 Composable 객체들
 */
class MainContent(
    val activity: MainActivity
) {
    @Composable
    operator fun invoke() {
        AppNavigation(activity.viewModel)
    }
}
