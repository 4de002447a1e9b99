/*
 * Action that passes its captured book stats to the select callback.
 */
package app.gift.ui

import com.norrano.zltx.model.GiftBookWithStats

class GiftBookSelectAction(private val onSelect: (GiftBookWithStats) -> Unit, private val stats: GiftBookWithStats) : () -> Unit {
    override fun invoke() { onSelect(stats) }
}
