package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import launcher.ActivityLauncher
import com.norrano.zltx.model.MoodRecord
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * Renders one mood record per grid index, wired to edit and delete actions for that record.
 */
class MoodGridItem(
    private val records: List<MoodRecord>,
    private val query: MutableState<String>,
    private val context: Context,
    private val host: ActivityLauncher,
    private val sheetState: MutableState<Boolean>,
    private val viewModel: MainViewModel
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun LazyGridItemScope.invoke(index: Int) {
        // Index must lie within records; an index past the end throws.
        val r = records[index]
        val emojis = moodEmojis
        val value = query.value
        Box(
            modifier = Modifier.animateItem(),
            contentAlignment = Alignment.TopStart
        ) {
            moodNoteGridCard(
                record = r,
                emoji = value,
                onView = EditMoodClickAction(r, context, host, sheetState),
                onDelete = DeleteMoodRecordAction(viewModel, r)
            )
        }
    }
}
