/*
 * Renders a fixed-width action menu for one event: a one-line title header, an optional first
 * button, then edit, privacy, reminder and delete buttons, with thin dividers around the middle
 * group. Every button only passes its click to a callback it was given, so the menu holds no state
 * and the caller decides what each action does.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.model.Event

/**
 * The callbacks map to the buttons in order: primary to the optional first button, secondary to
 * edit, tertiary to privacy, quaternary to reminder, and onDelete to delete.
 */
class EventActionMenuContent(
    private val event: Event,
    private val showFirstAction: Boolean,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val onTertiaryAction: () -> Unit,
    private val onQuaternaryAction: () -> Unit,
    private val onDelete: () -> Unit
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The width is fixed at 110 dp, so the header is held to one ellipsized line and long
        // titles can't make the menu grow.
        Column(
            modifier = Modifier.width(110.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = event.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 6.dp),
                fontSize = 13.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Divider(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
                thickness = 0.5.dp
            )
            // When this is false, the menu opens straight on edit and shows four actions.
            if (showFirstAction) {
                TextButton(
                    onClick = onPrimaryAction,
                    modifier = Modifier.fillMaxWidth().height(44.dp)
                ) {
                    // PinButtonContent is built for this event and invoked with the button's
                    // RowScope as receiver.
                    PinButtonContent(event)(this)
                }
            }
            TextButton(
                onClick = onSecondaryAction,
                modifier = Modifier.fillMaxWidth().height(44.dp),
                content = HomeScreenComposables.editButtonComposable
            )
            TextButton(
                onClick = onTertiaryAction,
                modifier = Modifier.fillMaxWidth().height(44.dp)
            ) {
                PrivacyToggleContent(event)
            }
            TextButton(
                onClick = onQuaternaryAction,
                modifier = Modifier.fillMaxWidth().height(44.dp)
            ) {
                // with() brings the label object into scope so that its invoke() renders for this
                // event.
                with(ReminderToggleLabel(event)) { invoke() }
            }
            Divider(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
                thickness = 0.5.dp
            )
            // The error colour and the divider above set delete apart from the other actions.
            TextButton(
                onClick = onDelete,
                modifier = Modifier.fillMaxWidth().height(44.dp),
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
                content = HomeScreenComposables.deleteButtonComposable
            )
        }
    }
}
