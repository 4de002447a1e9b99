package app.ui.screens

import app.util2.RouteNavigator
import m1.n_2

private fun logMoodRecordClick(navController: n_2): () -> Unit {
    // Navigation runs each time the returned handler is invoked, not when it is built.
    return { RouteNavigator.navigate(navController, "mood_record") }
}
