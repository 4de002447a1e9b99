/*
 * Handles the calendar-tab switch. It always stores the new setting in the view model, and when
 * the tab is hidden while the calendar route is showing, it moves to another page.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel
import androidx.navigation.NavController
import app.util2.navigateSafely

class CalendarTabToggleHandler(
    private val viewModel: MainViewModel,
    private val route: String,
    private val navigator: NavController
): (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        var calendarEnabled: Boolean = p1
        viewModel.setShowCalendarTab(calendarEnabled)
        if (!calendarEnabled && route == "calendar") {
            val target = viewModel.nextAvailablePage()
            // This skips navigation when the next available page is still calendar, so it never
            // navigates to the route already shown.
            if (target != "calendar") {
                navigator.navigateSafely(target, CalendarNavAction)
            }
        }
    }
}
