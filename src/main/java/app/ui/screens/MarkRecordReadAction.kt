/*
 * No-argument click handler that asks the kid view model to mark the captured record as read by
 * its id.
 */
package app.ui.screens

import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.viewmodel.KidViewModel

private class MarkRecordReadAction(
    private val viewModel: KidViewModel,
    private val record: KidRecordEntity,
) : () -> Unit {
    override fun invoke() {
        viewModel.markRecordRead(record.id)
    }
}
