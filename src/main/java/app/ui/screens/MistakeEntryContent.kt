package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.data.local.KidMistakeEntity
import com.norrano.zltx.viewmodel.KidViewModel

class MistakeEntryContent(
    val mistake: KidMistakeEntity,
    val viewModel: KidViewModel,
    val changed: Int
) {
    @Composable
    operator fun invoke(
    ) {
        // Renders this mistake through MistakeTimeline with the shared view model.
        MistakeTimeline(mistake, viewModel)
    }
}
