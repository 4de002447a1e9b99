/*
 * Shows one event's detail screen. CountdownBlock counts the signed days from today to the event's
 * target date and shows the size of that number with a label and color. InfoRow lays out a label
 * and value pair. WidgetEventDetailScreen looks up the event in the view model's current list, or
 * failing that in a JSON copy kept in shared preferences. It shows a spinner while nothing is
 * found and leaves via onBack if no event turns up within 1500 ms. Once an event exists it renders
 * a Scaffold with the top bar and detail content.
 */
package app.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import kotlinx.coroutines.delay

@Composable
fun CountdownBlock(event: Event) {
    val today = LocalDate.now()
    // The count is signed: a target three days ahead gives 3 and one three days back gives -3.
    // LocalDate.parse takes ISO yyyy-MM-dd, and any parse failure gives 0, so a bad date reads as
    // today.
    val daysRemaining = try {
        val target = LocalDate.parse(event.targetDate)
        ChronoUnit.DAYS.between(today, target)
    } catch (e: Exception) {
        0L
    }

    // Pairs the label with the number's color. 0 and 1 are tested before the general positive
    // case, so one day ahead reads "明天" and never "还有 1 天". A negative value is negated for the
    // label, so -3 gives "已过 3 天".
    val statusText = when {
        daysRemaining == 0L -> "今天" to Color(0xFFE85D30)
        daysRemaining == 1L -> "明天" to Color(0xFFE8A24A)
        daysRemaining > 0L -> "还有 $daysRemaining 天" to MaterialTheme.colorScheme.onSurface
        else -> "已过 ${-daysRemaining} 天" to Color(0xFF9E9E9E)
    }

    // parseColor throws on a malformed hex string, and the catch then falls back to a fixed color.
    val eventColor = try {
        Color(android.graphics.Color.parseColor(event.colorHex))
    } catch (e: Exception) {
        Color(0xFF2196F3)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .background(eventColor.copy(alpha = 0.08f))
            .padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the size of the number is shown, because the label below already says whether the
        // date is ahead or past.
        Text(
            text = abs(daysRemaining).toString(),
            fontSize = 64.sp,
            fontWeight = FontWeight.Bold,
            color = statusText.second
        )
        Text(
            text = statusText.first,
            fontSize = 14.sp,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

@Composable
fun InfoRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = label, fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(text = value, fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }
}

@Composable
fun WidgetEventDetailScreen(eventId: Long, viewModel: MainViewModel, onBack: () -> Unit, onDelete: () -> Unit) {
    val context = LocalContext.current

    // Fallback copy of the event from the shared-preferences cache, used when the view model has no match
    val cached = remember(eventId) {
        try {
            val prefs = context.getSharedPreferences("app_events_cache", android.content.Context.MODE_PRIVATE)
            val json = prefs.getString("events_json", null)
            if (json != null) {
                // getParameterized builds the List<Event> type at runtime so Gson returns Event
                // objects. A null result becomes an empty list, and any prefs or parse failure
                // yields null, the same as an id that isn't found.
                val listType = TypeToken.getParameterized(List::class.java, Event::class.java).type
                val all = Gson().fromJson<List<Event>>(json, listType) ?: emptyList()
                all.firstOrNull { it.id == eventId }
            } else null
        } catch (e: Exception) { null }
    }

    // Live view-model data wins, and the cached copy is used only when the list has no matching
    // id.
    val event = viewModel.events.value.find { it.id == eventId } ?: cached

    // Keyed on eventId, so the timer restarts only when the id changes. After 1500 ms it checks
    // the latest event value.
    val currentEvent = rememberUpdatedState(event)
    LaunchedEffect(eventId) {
        delay(1500)
        if (currentEvent.value == null) {
            onBack()
        }
    }

    // The early return skips the Scaffold until an event is found or onBack fires.
    if (event == null) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }

    Scaffold(
        topBar = {
            EventTopBarContent(event, onBack, viewModel, context, onDelete)
        }
    ) { padding ->
        EventDetailContent(
            event = event,
            viewModel = viewModel
        )(padding)
    }
}
