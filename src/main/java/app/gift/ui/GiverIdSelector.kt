/*
 * Maps a giver's stats to its id; ID_SELECTOR is a shared instance.
 */
package app.gift.ui

import com.norrano.zltx.model.GiverWithStats

class GiverIdSelector : (GiverWithStats) -> String {
    override fun invoke(stats: GiverWithStats): String = stats.id

    companion object {
        val ID_SELECTOR = GiverIdSelector()
    }
}
