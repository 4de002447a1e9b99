/*
 * Adds three dropdown entries to the enclosing column-scoped menu. Each entry pairs a shared text
 * slot from GiftItemSingletons with a click action built from the same view model, record and
 * dialog-visibility state.
 */
package app.gift.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.GiftRecordWithBook
import com.norrano.zltx.viewmodel.GiftViewModel

/**
 * The actions are built again on every recomposition because none is wrapped in remember. The
 * order of the calls below is the order in which the entries are shown.
 */
@Composable
fun ColumnScope.GiftItemMenu(
    viewModel: GiftViewModel,
    book: GiftRecordWithBook,
    dialogVisible: MutableState<Boolean>
) {
        DropdownMenuItem(
            text = GiftItemSingletons.menuItemContent1,
            onClick = SnoozeAction(viewModel, book, dialogVisible)
        )
        DropdownMenuItem(
            text = GiftItemSingletons.menuItemContent2,
            onClick = DismissReminderAction2(viewModel, book, dialogVisible)
        )
        DropdownMenuItem(
            text = GiftItemSingletons.menuItemContent3,
            onClick = MarkReturnedAction2(viewModel, book, dialogVisible)
        )
    }
