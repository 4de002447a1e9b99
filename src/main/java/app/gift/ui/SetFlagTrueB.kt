package app.gift.ui

import androidx.compose.runtime.MutableState

/**
 * 플래그 상태를 true 로 설정
 */
class SetFlagTrueB(
    val flagState: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Same as SetFlagTrueA: one-way set, so repeated calls leave it true.
     */
    override fun invoke() {
        flagState.value = true
    }
}
