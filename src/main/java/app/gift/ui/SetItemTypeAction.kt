/*
 * A zero-argument callback that sets a string state to "ITEM", overwriting any previous type
 * value.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

private class SetItemTypeAction(
    private val typeState: MutableState<String>,
) : Function0<Unit> {

    override fun invoke() {
        typeState.value = "ITEM"
    }
}
