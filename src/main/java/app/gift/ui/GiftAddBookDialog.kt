/*
 * Shows a full-width dialog anchored to the bottom of the screen for creating a gift book or, when
 * stats is supplied, editing one. Each field's state is seeded from stats or a default and held
 * locally. That state, the view model and onDismiss then go to GiftBookFormContent, which renders
 * the form.
 */
package app.gift.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.norrano.zltx.model.GiftBookWithStats
import com.norrano.zltx.viewmodel.GiftViewModel

import java.time.LocalDate

@Composable
fun GiftAddBookDialog(
    viewModel: GiftViewModel,
    stats: GiftBookWithStats? = null,
    onDismiss: () -> Unit,
) {
    val isEdit = stats != null
    val initName = stats?.name ?: ""
    // remember has no key, so these seeds are read only on first composition; a later change to
    // stats does not refresh the fields.
    val name = remember { mutableStateOf(initName) }
    val initType = stats?.eventType ?: "WEDDING"
    val type = remember { mutableStateOf(initType) }
    // The default date is today as an ISO-8601 year-month-day string.
    val initDate = stats?.eventDate ?: LocalDate.now().toString()
    val date = remember { mutableStateOf(initDate) }
    val initLocation = stats?.location ?: ""
    val location = remember { mutableStateOf(initLocation) }
    val returnDefault = stats?.enableReturnTracking ?: true
    val enableReturn = remember { mutableStateOf(returnDefault) }
    val showDatePicker = remember { mutableStateOf(false) }

    // Each pair maps a stored event type code to its display label.
    val eventTypes = listOf(
        "WEDDING" to "婚礼",
        "HOUSEWARMING" to "乔迁",
        "BABY_MONTH" to "满月",
        "EDUCATION" to "升学",
        "BIRTHDAY" to "寿宴",
        "FUNERAL" to "白事",
        "OTHER" to "其他",
    )

    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .imePadding(),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                color = MaterialTheme.colorScheme.surface,
                tonalElevation = 2.dp,
            ) {
                GiftBookFormContent(isEdit, name, eventTypes, type, enableReturn, date, showDatePicker, location, onDismiss, viewModel, stats)
            }
        }
    }
}
