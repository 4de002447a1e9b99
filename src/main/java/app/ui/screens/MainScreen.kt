/*
 * Builds the week-start setting screen: a caption above a card whose content receives the current
 * weekStartDay value and the view model. LabeledButtonSupport is a reusable option row.
 * MondaySelectHandler is a callable object that a click slot can take directly.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

/** Calendar settings (route calendar_settings): the first day of the week. */
@Composable
fun MainScreen(navController: NavHostController, viewModel: MainViewModel) {
    Scaffold { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            Text("每周起始日", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, modifier = Modifier.padding(bottom = 8.dp))
            // weekStartDay is read with .value during composition, and the plain value is passed
            // down together with the view model.
            Card(Modifier.fillMaxWidth()) { WeekdayCardContent(viewModel.weekStartDay.value, viewModel) }
        }
    }
}

/** A selectable option row: [value] over [pasteUseTitle], marked when [isPaste]. */
@Composable
fun LabeledButtonSupport(value: String, pasteUseTitle: String, isPaste: Boolean, click: () -> Unit) {
    // The whole row and the radio button call the same click, so tapping either one selects the
    // option.
    Row(Modifier.fillMaxWidth().clickable(onClick = click).padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(value, fontSize = 15.sp)
            Text(pasteUseTitle, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        RadioButton(selected = isPaste, onClick = click)
    }
}

/**
 * Implements () -> Unit, so an instance can be passed where a click lambda is expected. Each
 * invoke calls setWeekStartDay with 1.
 */
class MondaySelectHandler(private val viewModel: MainViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setWeekStartDay(1)
    }
}
