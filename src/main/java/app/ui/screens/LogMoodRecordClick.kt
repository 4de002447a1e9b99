/*
 * Returns a click handler that opens the mood_record route.
 */
package app.ui.screens

import app.util2.navigateWithFrequency
import androidx.navigation.NavController

private fun logMoodRecordClick(navController: NavController): () -> Unit {
    return { navController.navigateWithFrequency("mood_record") {} }
}
