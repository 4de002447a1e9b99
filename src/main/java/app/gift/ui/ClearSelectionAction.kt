/*
 * A callback that resets two states together: the flag becomes false and the selected book becomes
 * null, so both clear in one call.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.GiftBookWithStats
import kotlin.jvm.functions.Function0

private class ClearSelectionAction(
    private val flagState: MutableState<Boolean>,
    private val selectedBook: MutableState<GiftBookWithStats?>,
) : Function0<Unit> {

    override fun invoke() {
        flagState.value = false
        selectedBook.value = null
    }
}
