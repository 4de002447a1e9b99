/*
 * Wraps GiftRecordItem as a composable function object. It forwards the stored record entity, its
 * four click callbacks and the canReturn flag unchanged, so a caller can hold the row as a value
 * of type @Composable () -> Unit.
 */
package app.gift.ui

import androidx.compose.runtime.Composable
import com.norrano.zltx.data.local.GiftRecordEntity

internal class GiftRecordItemComposable(
    private val entity: GiftRecordEntity,
    private val onItemClick: () -> Unit,
    private val onEditClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val onReturnClick: () -> Unit,
    private val canReturn: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GiftRecordItem(
            entity = entity,
            onItemClick = onItemClick,
            onEditClick = onEditClick,
            onDeleteClick = onDeleteClick,
            onReturnClick = onReturnClick,
            canReturn = canReturn,
        )
    }
}
