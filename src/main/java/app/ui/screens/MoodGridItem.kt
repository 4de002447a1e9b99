/*
 * Renders one cell of a lazy mood-record grid. It takes the record at the given index and the
 * current search text, and shows them in a note card. The card's edit and delete actions are built
 * from the passed context, launcher, selection state and view model. The surrounding Box applies
 * the grid's item-placement animation.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.norrano.zltx.model.MoodRecord
import com.norrano.zltx.viewmodel.MainViewModel

@Composable
fun LazyGridItemScope.MoodGridItem(
    records: List<MoodRecord>,
    query: MutableState<String>,
    context: Context,
    host: ManagedActivityResultLauncher<Intent, ActivityResult>,
    selectedMood: MutableState<MoodRecord?>,
    viewModel: MainViewModel,
    index: Int
) {
        // The index must lie within records, or the list lookup throws.
        val r = records[index]
        val value = query.value
        Box(
            modifier = Modifier.animateItem(),
            contentAlignment = Alignment.TopStart
        ) {
            MoodNoteGridCard(
                r,
                value,
                EditMoodClickAction(r, context, host, selectedMood),
                DeleteMoodRecordAction(viewModel, r)
            )
        }
    }
