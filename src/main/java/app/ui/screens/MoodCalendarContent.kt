package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.viewmodel.MainViewModel
import java.time.LocalDate

internal class MoodCalendarContent(
    private val date: LocalDate,
    private val viewModel: MainViewModel,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() = todosSection(date, viewModel, onClick)
}
