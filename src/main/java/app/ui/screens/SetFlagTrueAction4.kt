package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * 把 [flagState] 置 true 的点击 lambda.
 */
class SetFlagTrueAction4(
    private val flagState: MutableState<Boolean>
) : () -> Unit {
    /**
     * Repeated clicks leave it true. Nothing here resets it.
     */
    override operator fun invoke() {
        flagState.value = true
    }
}
