/*
 * Zero-argument callback that clears the selected reward by setting the shared state to null, so
 * its readers recompose.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidRewardEntity

internal class ClearRewardAction(private val rewardState: MutableState<KidRewardEntity?>) : () -> Unit {
    override operator fun invoke() {
        rewardState.value = null
    }
}
