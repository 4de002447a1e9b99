/*
 * Shows a full-width dialog whose top-rounded surface hosts QuickDailyDialogContent2. It also owns
 * the form state that the content edits. Direction, date, time and two text fields live in
 * remembered states created here and are passed down as MutableState, so the content can write to
 * them. Outside dismissal and dismissal from the content both go through onDismiss.
 */
package app.gift.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.norrano.zltx.model.recordTypeLabel
import com.norrano.zltx.viewmodel.GiftViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun QuickDailyDialog(
    giverName: String,
    prefillName: String?,
    defaultDirection: String,
    recordType: String,
    viewModel: GiftViewModel,
    onDismiss: () -> Unit,
) {
    val displayName = recordTypeLabel(recordType)
    // defaultDirection only seeds this state. Later changes to the argument are ignored while the
    // dialog stays composed.
    val direction = remember { mutableStateOf(defaultDirection) }
    // The date and the time are formatted with the device locale when the dialog is first composed
    // and do not update while it is open. For example, a dialog opened at 09:05 keeps showing
    // 09:05.
    val dateText = remember { mutableStateOf(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())) }
    val timeText = remember { mutableStateOf(SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())) }
    val eventText = remember { mutableStateOf("") }
    val giftName = remember { mutableStateOf("") }
    // Recomputed on each recomposition. It becomes true once either field has non-blank text,
    // while whitespace alone such as "  " keeps it false.
    val canSave = eventText.value.isNotBlank() || giftName.value.isNotBlank()

    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = 2.dp,
        ) {
            QuickDailyDialogContent2(
                senderName = giverName,
                relationTag = prefillName,
                actionType = recordType,
                giftName = displayName,
                direction = direction,
                dateStr = dateText,
                timeStr = timeText,
                textContent = eventText,
                textLocation = giftName,
                noName = canSave,
                vm = viewModel,
                onDismiss = onDismiss,
            )
        }
    }
}
