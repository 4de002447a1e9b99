/*
 * Click handler that rejects the captured kid record by passing its id to the view model.
 */
package app.ui.screens

import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.viewmodel.KidViewModel

class RejectKidRecord(private val viewModel: KidViewModel, private val entity: KidRecordEntity) : () -> Unit {
    override fun invoke() {
        val id = entity.id
        viewModel.rejectRecord(id)
    }
}
