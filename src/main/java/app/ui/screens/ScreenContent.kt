package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.viewmodel.MainViewModel
import java.time.LocalDate
import navigation.AppNavigator

@Composable
fun ScreenContent(
    date: LocalDate,
    viewModel: MainViewModel,
    navigator: AppNavigator,
    onFirst: () -> Unit,
    onSecond: () -> Unit
) {
    // Forwards every argument unchanged, in order, to CalendarActionSheet.
    CalendarActionSheet(date, viewModel, navigator, onFirst, onSecond)
}
