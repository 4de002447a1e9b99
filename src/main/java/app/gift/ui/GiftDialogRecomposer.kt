/*
 * A composable lambda that shows the insights tab for the held view model each time it composes.
 */
package app.gift.ui

import androidx.compose.runtime.Composable
import com.norrano.zltx.viewmodel.GiftViewModel

internal class GiftDialogRecomposer(
    private val viewModel: GiftViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GiftInsightsTab(viewModel)
    }
}
