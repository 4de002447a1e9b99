/*
 * Invoked as a no-argument function, it stores its entity as the selected record, then sets the
 * flag that shows the detail view.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.GiftRecordEntity

internal class SelectRecordAction(
    val entity: GiftRecordEntity,
    val selectedRecord: MutableState<GiftRecordEntity?>,
    val showDetail: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        selectedRecord.value = entity
        showDetail.value = true
    }
}
