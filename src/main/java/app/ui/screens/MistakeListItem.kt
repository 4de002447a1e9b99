/*
 * Draws one mistake entry in a lazy list as a clickable card plus an optional detail dialog. Two
 * remembered Boolean states link the pieces. Tapping the card toggles one of them, which
 * MistakeArchiveItem receives as its expanded flag. The other reaches MistakeArchiveItem as its
 * spotCheckState parameter and decides whether the AlertDialog is shown; the dialog's dismiss
 * paths set it back to false.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.norrano.zltx.data.local.KidMistakeEntity
import com.norrano.zltx.viewmodel.KidViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class MistakeListItem(
    private val mistakes: List<KidMistakeEntity>,
    private val viewModel: KidViewModel
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, index: Int) {
        val mistake = mistakes[index]
        // Keyed on createdAt, so the date is reformatted only when the timestamp changes, not on
        // every recomposition.
        val createdDate = remember(mistake.createdAt) {
            SimpleDateFormat("", Locale.CHINA).format(Date(mistake.createdAt))
        }
        // Only an exact reviewStatus of "mastered" picks the peach/mint tag colours; any other
        // value, including one that differs only in case, gets cream/lavender.
        val showSpotCheck = mistake.reviewStatus == "mastered"
        val tagBg = if (showSpotCheck) colorPeach else colorCream
        val tagColor = if (showSpotCheck) colorMintGreen else colorLavender
        val dialogShown = remember { mutableStateOf(false) }
        val spotCheckState = remember { mutableStateOf(false) }

        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { spotCheckState.value = !spotCheckState.value },
            shape = RoundedCornerShape(6.dp),
            color = Color(0xFFFAF9F7)
        ) {
            // MistakeArchiveItem is built and then invoked at once through the trailing (), so it
            // composes inside the Surface.
            MistakeArchiveItem(
                mistake = mistake,
                viewModel = viewModel,
                label = createdDate,
                showSpotCheck = showSpotCheck,
                tagBackground = tagBg,
                tagText = "",
                tagTextColor = tagColor,
                expanded = spotCheckState,
                spotCheckState = dialogShown
            )()
        }

        if (dialogShown.value) {
            AlertDialog(
                onDismissRequest = remember { HideFlagAction(dialogShown) },
                confirmButton = { MistakeArchiveActions(viewModel, mistake, dialogShown)() },
                dismissButton = { ArchiveDismissButton(dialogShown)() },
                title = { Text("${mistake.subject} · ${mistake.errorType}") },
                text = { MistakeItemContent(mistake)() }
            )
        }
    }
}
