/*
 * Passes a gift record's giver id to the callback, either straight from the stored giverId or,
 * when that is null, through the view model's lookup by giver name.
 */
package app.gift.ui

import com.norrano.zltx.data.local.GiftRecordEntity
import com.norrano.zltx.viewmodel.GiftViewModel

class GiverIdResolver(
    private val entity: GiftRecordEntity,
    private val callback: (String) -> Unit,
    private val viewModel: GiftViewModel,
) : () -> Unit {
    override fun invoke() {
        val gid = entity.giverId
        if (gid != null) {
            callback(gid)
        } else {
            // No stored id: look it up by the giver's name
            val name = entity.giverName
            viewModel.findGiverIdByName(name, GidConsumer(callback))
        }
    }
}
