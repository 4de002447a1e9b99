/*
 * Keeps statItem's arguments so Compose can call it again when it restarts this scope. ORing 1
 * into the flags sets the lowest bit, which Compose treats as a forced recomposition.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class RecomposeDetailText(
    private val title: String,
    private val subtitle: String,
    private val size: Long,
    private val changedFlags: Int,
    private val mask: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        statItem(
            title, subtitle, size, composer,
            updateChangedFlags(
                changedFlags or 1
            ), mask
        )
    }
}
