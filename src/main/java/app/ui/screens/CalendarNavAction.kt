/*
 * Navigation options that pop the back stack up to the "calendar" route, with inclusiveness taken
 * from PopUpToInclusive.
 */
package app.ui.screens

import androidx.navigation.NavOptionsBuilder

object CalendarNavAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigationScope: NavOptionsBuilder) {
        navigationScope.popUpTo(
            "calendar",
            PopUpToInclusive()
        )
    }
}
