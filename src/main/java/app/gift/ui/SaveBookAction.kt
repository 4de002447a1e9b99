/*
 * The save handler for a book form reads the current field states and then either updates the
 * existing book or creates a new one through the view model. It calls onDone only after one of
 * those calls.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.GiftBookWithStats
import com.norrano.zltx.viewmodel.GiftViewModel

internal class SaveBookAction(
    private val isEdit: Boolean,
    private val viewModel: GiftViewModel,
    private val book: GiftBookWithStats?,
    private val onDone: () -> Unit,
    private val titleState: MutableState<String>,
    private val authorState: MutableState<String>,
    private val publisherState: MutableState<String>,
    private val noteState: MutableState<String>,
    private val favoriteState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // If the title is blank, for example only spaces, nothing is saved and onDone is skipped.
        if (titleState.value.isNotBlank()) {
            if (isEdit) {
                // Edit mode needs a non-null book, or book!! throws. A blank note is sent as null,
                // while author and publisher are sent as typed, even when blank.
                viewModel.updateBook(
                    book!!.id,
                    titleState.value,
                    authorState.value,
                    publisherState.value,
                    noteState.value.takeIf { it.isNotBlank() },
                    favoriteState.value,
                )
            } else {
                viewModel.createBook(
                    titleState.value,
                    authorState.value,
                    publisherState.value,
                    noteState.value.takeIf { it.isNotBlank() },
                    favoriteState.value,
                )
            }
            // This is reached only after an update or create call with a non-blank title.
            onDone.invoke()
        }
    }
}
