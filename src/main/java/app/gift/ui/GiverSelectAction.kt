/*
 * Click callback that passes the bound giver's id, possibly null, to onSelected.
 */
package app.gift.ui

import com.norrano.zltx.model.GiverWithStats

class GiverSelectAction(
    private val onSelected: (String?) -> Unit,
    private val giver: GiverWithStats
) : () -> Unit {
    override fun invoke() = onSelected(giver.id)
}
