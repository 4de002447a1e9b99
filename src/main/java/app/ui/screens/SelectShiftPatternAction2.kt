/*
 * Click handler that stores its captured ShiftPatternEntity in the shared selection state,
 * replacing whatever pattern that state held.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.ShiftPatternEntity

private class SelectShiftPatternAction2(
    private val pattern: ShiftPatternEntity,
    private val state: MutableState<ShiftPatternEntity>
) : () -> Unit {
    override fun invoke() {
        state.value = pattern
    }

}
