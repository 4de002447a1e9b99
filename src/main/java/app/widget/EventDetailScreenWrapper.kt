/*
 * Holds an event id, a view model and two action callbacks, and passes them unchanged to
 * WidgetEventDetailScreen when the instance is invoked.
 */
package app.widget

import androidx.compose.runtime.Composable
import com.norrano.zltx.viewmodel.MainViewModel

class EventDetailScreenWrapper(
    private val eventId: Long,
    private val viewModel: MainViewModel,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        WidgetEventDetailScreen(eventId, viewModel, onPrimaryAction, onSecondaryAction)
    }
}
