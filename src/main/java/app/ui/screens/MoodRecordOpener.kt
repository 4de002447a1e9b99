/*
 * Each call navigates to the mood_record route through navigateWithFrequency, passing an empty
 * options block.
 */
package app.ui.screens

import app.util2.navigateWithFrequency
import androidx.navigation.NavController

internal class MoodRecordOpener(
    private val navController: NavController
) : Function0<Unit> {

    override fun invoke() {
        navController.navigateWithFrequency("mood_record") {}
    }
}
