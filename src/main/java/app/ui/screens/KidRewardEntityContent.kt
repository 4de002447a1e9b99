/*
 * Turns a reward entity into a composable lambda that renders RewardGridCard. The click and
 * long-click handlers and the modifier given at construction are passed on unchanged, so the card
 * has no interaction logic of its own.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norrano.zltx.data.local.KidRewardEntity

internal class KidRewardEntityContent(
    private val entity: KidRewardEntity,
    private val index: Int,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RewardGridCard(
            entity = entity,
            points = index,
            onClick = onClick,
            onLongClick = onLongClick,
            modifier = modifier,
        )
    }
}
