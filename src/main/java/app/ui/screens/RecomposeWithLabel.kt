package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class RecomposeWithLabel(private val label: String, private val flags: Int) :
    Function2<Composer, Int, Unit> {
    /**
     * Ignores the incoming changed value and reuses the captured flags with the lowest bit set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        analysisSectionTitle(
            composer,
            updateChangedFlags(
                flags or 1
            ),
            label
        )
    }
}
