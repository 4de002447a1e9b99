/*
 * Function object that draws a text button for a gift book. The click goes to a BookDeleteAction
 * built from the selection flag, the view model and both caller-owned states, and
 * GiftHomeButtonLabel draws the label.
 */
package app.gift.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.GiftBookWithStats
import com.norrano.zltx.viewmodel.GiftViewModel

class GiftHomeButtonContent(private val selected: Boolean, private val viewModel: GiftViewModel, private val selectedBook: MutableState<GiftBookWithStats?>, private val showDialog: MutableState<Boolean>) : @Composable() (() -> Unit) {
    @Composable
    override fun invoke() {
        // The action is not remembered, so each recomposition builds a new BookDeleteAction.
        TextButton(
            onClick = BookDeleteAction(selected, viewModel, selectedBook, showDialog),
            content = { GiftHomeButtonLabel(selected) }
        )
    }
}
