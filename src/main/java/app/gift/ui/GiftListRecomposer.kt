/*
 * A composable lambda that shows the pending tab for the held view model each time it composes.
 */
package app.gift.ui

import androidx.compose.runtime.Composable
import com.norrano.zltx.viewmodel.GiftViewModel

internal class GiftListRecomposer(
    private val viewModel: GiftViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GiftPendingTab(viewModel)
    }
}
