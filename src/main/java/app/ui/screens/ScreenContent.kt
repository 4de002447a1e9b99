/*
 * Passes the date, view model, navigator and both callbacks unchanged to CalendarActionSheet.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.viewmodel.MainViewModel
import java.time.LocalDate
import androidx.navigation.NavController

@Composable
fun ScreenContent(
    date: LocalDate,
    viewModel: MainViewModel,
    navigator: NavController,
    onFirst: () -> Unit,
    onSecond: () -> Unit
) {
    CalendarActionSheet(date, viewModel, navigator, onFirst, onSecond)
}
