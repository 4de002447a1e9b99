/*
 * Dismisses the book dialog: hides it and clears the selected book, so no earlier choice remains.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.GiftBookWithStats

class ResetDialogAction(private val showDialog: MutableState<Boolean>,
    private val selectedBook: MutableState<GiftBookWithStats?>) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        selectedBook.value = null
    }
}
