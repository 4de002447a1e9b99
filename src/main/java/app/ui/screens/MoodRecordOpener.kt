package app.ui.screens

import app.util2.RouteNavigator
import m1.n_2

internal class MoodRecordOpener(
    private val navController: n_2
) : Function0<Unit> {

    override fun invoke() {
        // Each call navigates to the "mood_record" route.
        RouteNavigator.navigate(navController, "mood_record")
    }
}
