package app.ui.screens

import androidx.compose.runtime.MutableIntState

/**
 * Int 타입 상태를 갱신하는 액션 핸들러
 */
class SetIntStateAction(private val intState: MutableIntState) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // Writes intValue directly without boxing; the incoming value is not range checked.
        intState.intValue = it
    }
}
