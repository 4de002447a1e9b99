/*
 * Binds one LoopType to onSelect, giving a zero-argument click callback.
 */
package app.ui.screens

import com.norrano.zltx.model.LoopType

internal class LoopTypeSelectAction2(
    private val onSelect: (LoopType) -> Unit,
    private val type: LoopType
) : () -> Unit {
    override operator fun invoke() = onSelect(type)
}
