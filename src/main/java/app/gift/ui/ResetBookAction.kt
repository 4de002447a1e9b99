/*
 * Click callback that first sets the Boolean flag to false, then clears the held GiftBookWithStats
 * to null.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.GiftBookWithStats

class ResetBookAction(
    private val flag: MutableState<Boolean>,
    private val generated: MutableState<GiftBookWithStats?>,
) : () -> Unit {
    override fun invoke() {
        flag.value = false
        generated.value = null
    }
}
