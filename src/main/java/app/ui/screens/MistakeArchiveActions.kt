/*
 * Composable row of two buttons for one archived mistake, sharing the view model, the mistake and
 * the dialog's visibility flag between both handlers.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.norrano.zltx.data.local.KidMistakeEntity
import com.norrano.zltx.viewmodel.KidViewModel

class MistakeArchiveActions(val viewModel: KidViewModel, val mistake: KidMistakeEntity, val dialogShown: MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            // The spot-check handler is built from the same view model, mistake and dialog flag
            // that the second button uses.
            OutlinedButton(onClick = SpotCheckMistakeAction(viewModel, mistake, dialogShown), content = { Text("抽查") })
            // Reactivates the mistake by id, then hides the dialog by setting the shared flag to
            // false, both in one click.
            Button(onClick = { viewModel.reactivateMistake(mistake.id); dialogShown.value = false }, content = { Text("重新复习") })
        }
    }
}
