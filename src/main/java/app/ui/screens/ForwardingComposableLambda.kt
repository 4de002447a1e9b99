package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

/**
 * Holds the arguments of one ChecklistSubRow call so the call can be run again later.
 */
class ForwardingComposableLambda(
    val text: String,
    val changedFlags: Int,
    val enabled: Boolean
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; only the captured changedFlags, with bit 1 set,
        // is passed on.
        ChecklistSubRow(text = text, enabled = enabled, composer = composer, changed = updateChangedFlags(changedFlags or 1))
    }
}
