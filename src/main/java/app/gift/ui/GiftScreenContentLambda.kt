package app.gift.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.norrano.zltx.viewmodel.GiftViewModel

/**
 * Content slot for the givers tab; captures the view model, selection callback and caller's change
 * flags.
 */
internal class GiftScreenContentLambda(
    private val viewModel: GiftViewModel,
    private val onSelect: (String) -> Unit,
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        ignored: Int,
    ) {
        val flags: Int = changed
        // Setting bit 1 marks this call as forced, so it never skips.
        GiftGiversTab(viewModel, onSelect, composer, updateChangedFlags(flags or 1))
    }
}
