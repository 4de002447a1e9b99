/*
 * Hosts the widget's event detail screen in a full-screen surface using the theme background. A
 * one-destination navigation graph shows WidgetEventDetailScreen for the given event id, and the
 * owning EventDetailActivity closes when that screen exits.
 */
package com.norrano.zltx.widget

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.norrano.zltx.viewmodel.MainViewModel
import app.widget.WidgetEventDetailScreen

@Composable
fun EventDetailSurface(activity: EventDetailActivity, eventId: Long) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        // The view model is obtained inside the Surface but outside NavHost, so it is scoped to
        // the activity rather than to the detail destination.
        val viewModel: MainViewModel = hiltViewModel()

        val navController = rememberNavController()
        NavHost(navController = navController, startDestination = "detail") {
            composable("detail") {
                WidgetEventDetailScreen(
                    eventId = eventId,
                    viewModel = viewModel,
                    onBack = {
                        activity.finish()
                    },
                    onDelete = {
                        activity.finish()
                    }
                )
            }
        }
    }
}
