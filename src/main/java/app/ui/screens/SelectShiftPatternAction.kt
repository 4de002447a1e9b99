/*
 * Callback that marks the captured shift pattern as selected by writing its id into a nullable id
 * state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.ShiftPatternEntity

/**
 * 교대근무 패턴 선택 동작 액션
 */
class SelectShiftPatternAction(
    private val selectedIdState: MutableState<Long?>,
    private val shiftPattern: ShiftPatternEntity
) : () -> Unit {
    override fun invoke() {
        // Calling it again writes the same id, so the pattern stays selected.
        selectedIdState.value = shiftPattern.id
    }
}
