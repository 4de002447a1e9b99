/*
 * Composable content that shows the givers tab for the captured view model and forwards its
 * selections to the given callback.
 */
package app.gift.ui

import androidx.compose.runtime.Composable


import com.norrano.zltx.viewmodel.GiftViewModel

internal class GiftScreenContentLambda(
    private val viewModel: GiftViewModel,
    private val onSelect: (String) -> Unit,
    private val changed: Int,
) {
    @Composable
    operator fun invoke() {
        GiftGiversTab(viewModel, onSelect)
    }
}
