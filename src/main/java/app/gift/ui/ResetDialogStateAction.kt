/*
 * Closes a dialog and forgets its selected record without calling the view model, so this action
 * neither saves nor deletes anything.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.GiftRecordEntity

internal class ResetDialogStateAction(
    private val visibleState: MutableState<Boolean>,
    private val recordState: MutableState<GiftRecordEntity?>,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
        recordState.value = null
    }
}
