/*
 * Fills a lazy list with mood records grouped by date. For each map entry it emits a header item
 * and then one item per record of that date. The selection, dialog and edit state objects and the
 * edit launcher are passed through to every record row.
 */
package app.ui.screens

import android.content.Intent
import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.MoodRecord

class MoodListBuilder(
    private val moodsByDate: Map<java.time.LocalDate, kotlin.collections.List<MoodRecord>>,
    private val selectedDateState: MutableState<kotlin.String>,
    private val context: android.content.Context,
    private val editLauncher: androidx.activity.compose.ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult>,
    private val selectedMoodState: MutableState<MoodRecord?>,
    private val showDialogState: MutableState<kotlin.Boolean>,
    private val selectedIdsState: MutableState<kotlin.collections.Set<kotlin.Long>>,
) : kotlin.Function1<androidx.compose.foundation.lazy.LazyListScope, kotlin.Unit> {
    override fun invoke(p1: androidx.compose.foundation.lazy.LazyListScope): kotlin.Unit {
        // Dates come out in the map's own iteration order, so the caller's map decides which date
        // comes first; idx counts dates from 0 and is passed to the header.
        moodsByDate.entries.withIndex().forEach { (idx, entry) ->
            val (date, moods) = entry
            // Item keys must be unique across the whole list; the header_ and mood_ prefixes keep
            // headers and rows apart, so each mood id may appear only once across all dates.
            p1.item(key = "header_$date") { MoodDateHeaderItem(date, idx) }
            // Each date's moods run pinned first, then newest first; sortedWith returns a new list
            // and leaves moods unchanged.
            moods.sortedWith(compareByDescending<MoodRecord> { it.pinned }.thenByDescending { it.updatedAt })
                .forEach { mood ->
                    p1.item(key = "mood_${mood.id}") {
                        // For a date with records A (pinned, older) and B (unpinned, newer), A
                        // comes first, because pinned outranks updatedAt.
                        MoodRecordItemContent(
                            mood, selectedDateState, context,
                            editLauncher, selectedMoodState, showDialogState, selectedIdsState
                        )
                    }
                }
        }
        return Unit
    }
}
