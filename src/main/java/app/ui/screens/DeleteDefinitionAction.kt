/*
 * Click handler that deletes the selected shift definition through the view model, then sets the
 * confirm flag false and clears the selection.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.ShiftDefinitionEntity
import com.norrano.zltx.viewmodel.ShiftViewModel

class DeleteDefinitionAction(
    private val viewModel: ShiftViewModel,
    private val selectedDefinition: MutableState<ShiftDefinitionEntity?>,
    private val showConfirm: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // If nothing is selected, this throws before any state changes.
        viewModel.deleteDefinition(selectedDefinition.value!!)
        showConfirm.value = false
        selectedDefinition.value = null
    }
}
