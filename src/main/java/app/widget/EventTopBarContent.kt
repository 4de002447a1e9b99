/*
 * Draws a Material 3 top bar for one event, with a title, a back button, a pin toggle and a delete
 * button. A pin tap calls viewModel.togglePin with the event id. The delete handler is built by
 * DeleteEventAction. The icons come from EventDetailSingletons.
 */
package app.widget

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel
import com.norrano.zltx.widget.DeleteEventAction

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventTopBarContent(
    event: Event,
    onBack: () -> Unit,
    viewModel: MainViewModel,
    context: Context,
    onDelete: () -> Unit,
) {
    TopAppBar(
        title = {
            val title = event.title
            Text(if (title.isBlank()) "事件详情" else title, fontSize = 17.sp, maxLines = 1)
        },
        navigationIcon = {
            IconButton(onClick = onBack, content = EventDetailSingletons.BackIconLambda)
        },
        actions = {
            IconButton(
                onClick = { viewModel.togglePin(event.id) },
                content = { TogglePinIcon(event) }
            )
            IconButton(
                onClick = DeleteEventAction(viewModel, event, context, onDelete),
                content = EventDetailSingletons.DeleteIconLambda
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.surface,
        )
    )
}
