/*
 * Lays out the detail view for one calendar day as a padded column with the date header, the day's
 * events, habits, to-dos and mood, in that fixed top-to-bottom order. Each section receives only
 * the inputs it uses. The view model goes to the events, habits and to-dos sections, the habits
 * and to-dos sections share the checklist callback, and navigation reaches the events and mood
 * sections.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrano.zltx.model.Event
import com.norrano.zltx.model.MoodRecord
import com.norrano.zltx.viewmodel.MainViewModel
import java.time.LocalDate
import androidx.navigation.NavController

@Composable
internal fun ColumnScope.CalendarDayDetailContent(
    date: LocalDate,
    title: String,
    events: List<Event>,
    moodCount: Int,
    userLoggedIn: Boolean,
    viewModel: MainViewModel,
    moodRecord: MoodRecord,
    onGoChecklist: () -> Unit,
    navController: NavController
) {
    Column(modifier = Modifier.padding(16.dp)) {
        DateHeaderSection(date = date, title = title)

        EventsSection(
            events = events,
            navController = navController,
            userLoggedIn = userLoggedIn,
            viewModel = viewModel
        )

        habitsSection(date = date, viewModel = viewModel, onGoChecklist = onGoChecklist)

        todosSection(date = date, viewModel = viewModel, onGoChecklist = onGoChecklist)
        moodSection(moodRecord, moodCount, date, navController)
    }
}
