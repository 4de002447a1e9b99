/*
 * Adds one lazy grid item per mood record, each drawn by MoodGridItem from its index together with
 * the shared filter, selection, context, result launcher and view model.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.MoodRecord
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

class MoodGridContent(
    val moods: List<MoodRecord>,
    val selectedFilter: MutableState<String>,
    val context: Context,
    val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    val selectedMood: MutableState<MoodRecord?>,
    val viewModel: MainViewModel,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Keys come from MoodGridKeyFunction on each mood; Compose requires them unique, and they
        // let item state follow a mood when order changes.
        scope.items(
            count = moods.size,
            key = { index -> MoodGridKeyFunction.INSTANCE(moods[index]) },
        ) { index ->
            MoodGridItem(moods, selectedFilter, context, launcher, selectedMood, viewModel, index)
        }
    }
}
