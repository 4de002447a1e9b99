package app.gift.ui

import androidx.compose.runtime.MutableState

/**
 * 플래그 상태를 true 로 설정
 */
class SetFlagTrueA(
    val flagState: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Only ever sets the flag to true; repeated calls change nothing.
     */
    override fun invoke() {
        flagState.value = true
    }
}
