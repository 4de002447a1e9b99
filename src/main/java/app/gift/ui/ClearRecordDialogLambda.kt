/*
 * Closes the record dialog and clears the selected record, so the next opening starts with no
 * record chosen.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

import com.norrano.zltx.data.local.GiftRecordWithBook

internal class ClearRecordDialogLambda(
    private val showDialog: MutableState<Boolean>,
    private val bookId: MutableState<GiftRecordWithBook?>,
) : Function0<Unit> {
    override fun invoke() {
        // Hiding the dialog and clearing the record together keeps a hidden dialog from holding a
        // stale selection.
        showDialog.value = false
        bookId.value = null
    }
}
