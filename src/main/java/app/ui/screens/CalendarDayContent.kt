/*
 * Wraps CalendarDayDetailCard in a composable lambda object that holds the date, the per-day data
 * map, the NavController, the view model and the back callback, so callers can pass it as content.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.viewmodel.MainViewModel
import java.time.LocalDate

internal class CalendarDayContent(
    private val date: LocalDate,
    private val dayData: Map<LocalDate, MainViewModel.CalendarDayData>,
    private val dayCallbacks: androidx.navigation.NavController,
    private val viewModel: MainViewModel,
    private val onBack: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CalendarDayDetailCard(date, dayData, dayCallbacks, viewModel, onBack)
    }
}
