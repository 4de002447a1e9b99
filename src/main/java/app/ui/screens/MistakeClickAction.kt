/*
 * Binds one mistake to a selection callback, so a no-argument click handler can report which
 * mistake was chosen.
 */
package app.ui.screens

import com.norrano.zltx.data.local.KidMistakeEntity

private class MistakeClickAction(
    private val onMistakeSelected: (KidMistakeEntity) -> Unit,
    private val mistake: KidMistakeEntity,
) : () -> Unit {
    override fun invoke() {
        onMistakeSelected(mistake)
    }
}
