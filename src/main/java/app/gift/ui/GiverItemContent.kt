package app.gift.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norrano.zltx.model.GiverWithStats

class GiverItemContent(private val givers: List<GiverWithStats>, private val onGiverClick: (GiverWithStats) -> Unit) : @Composable() (LazyItemScope.(Int) -> Unit) {
    @Composable
    override fun invoke(lazyScope: LazyItemScope, it: Int) {
        val giver = givers[it]
        GiverListItem(
            giverWithStats = giver,
            onGiverClick = remember(onGiverClick, giver) { GiverSelectAction(onGiverClick, giver) }
        )
    }
}
