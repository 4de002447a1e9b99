/*
 * Function object that, when invoked, asks the view model to dismiss its duplicate dialog.
 */
package app.gift.ui

import com.norrano.zltx.viewmodel.GiftViewModel

internal class DismissDuplicateDialogAction(
    private val viewModel: GiftViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.dismissDuplicateDialog()
    }
}
