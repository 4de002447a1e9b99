/*
 * Click action that records which record-with-book was chosen and then opens its dialog.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.GiftRecordWithBook

internal class SelectRecordAction2(
    private val book: GiftRecordWithBook,
    private val selectedRecord: MutableState<GiftRecordWithBook?>,
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The record is stored before the flag, so the dialog has its record when it shows.
        selectedRecord.value = book
        showDialog.value = true
    }
}
