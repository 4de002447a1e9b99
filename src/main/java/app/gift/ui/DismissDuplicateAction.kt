/*
 * Zero-argument callback that forwards to the view model's duplicate-dialog dismissal.
 */
package app.gift.ui

import com.norrano.zltx.viewmodel.GiftViewModel

class DismissDuplicateAction(private val viewModel: GiftViewModel) : () -> Unit {
    override fun invoke() = viewModel.dismissDuplicateDialog()

}
