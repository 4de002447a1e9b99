/*
 * Callback object that clears the chosen shift pattern by writing null into the shared selection
 * state, which its readers must accept.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

import com.norrano.zltx.data.local.ShiftPatternEntity

class ClearSelectedPatternAction(
    private val selectedPatternState: MutableState<ShiftPatternEntity?>,
) : () -> Unit {

    override fun invoke() {
        selectedPatternState.value = null
    }
}
