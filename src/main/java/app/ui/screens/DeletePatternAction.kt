/*
 * Click handler that deletes the selected shift pattern through the view model, then clears the
 * selection.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.ShiftPatternEntity
import com.norrano.zltx.viewmodel.ShiftViewModel

class DeletePatternAction(
    private val viewModel: ShiftViewModel,
    private val selectedPattern: MutableState<ShiftPatternEntity?>,
) : () -> Unit {
    override fun invoke() {
        // If nothing is selected, this throws and leaves the selection untouched.
        viewModel.deletePattern(selectedPattern.value!!)
        selectedPattern.value = null
    }
}
