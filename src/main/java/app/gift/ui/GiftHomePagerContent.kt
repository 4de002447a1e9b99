/*
 * Renders one page of a four-page home pager, picking the tab by page index. The caller owns the
 * view model and the MutableState flags held here. The first tab's callbacks only set those flags
 * or pass a book id to onQueryChanged, so dialogs open wherever those states are read. The other
 * three tabs get the view model, and the givers tab also gets onRecordSelected.
 */
package app.gift.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norrano.zltx.model.GiftBookWithStats
import com.norrano.zltx.viewmodel.GiftViewModel

class GiftHomePagerContent(
    private val viewModel: GiftViewModel,
    private val onQueryChanged: (String) -> Unit,
    private val onRecordSelected: (String) -> Unit,
    private val showReturnDialog: MutableState<Boolean>,
    private val showAddDialog: MutableState<Boolean>,
    private val selectedBook: MutableState<GiftBookWithStats?>,
    private val showEditState: MutableState<Boolean>,
    private val selectedGiver: MutableState<GiftBookWithStats?>,
    private val showGiverDialog: MutableState<Boolean>
) {
    @Composable
    fun PagerScope.invoke(page: Int) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // A page outside 0 to 3 matches no branch and leaves the Box empty.
            when (page) {
                0 -> QuickHomeTab(
                    viewModel,
                    onRecordAdd = remember { { showReturnDialog.value = true } },
                    onBookAdd = remember { { showAddDialog.value = true } },
                    onBookClick = { book: GiftBookWithStats -> onQueryChanged(book.id) },
                    onBookEdit = remember {
                        { book: GiftBookWithStats ->
                            selectedBook.value = book
                            showEditState.value = true
                        }
                    },
                    onBookDelete = remember {
                        { book: GiftBookWithStats ->
                            selectedGiver.value = book
                            // Delete stores the book in selectedGiver rather than selectedBook and
                            // raises showGiverDialog, which keeps it apart from the edit state.
                            showGiverDialog.value = true
                        }
                    }
                )

                1 -> GiftGiversTab(viewModel, onRecordSelected)
                2 -> GiftPendingTab(viewModel)
                3 -> GiftInsightsTab(viewModel)
            }
        }
    }
}
