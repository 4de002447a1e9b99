/*
 * Adds the id of one shift definition to a selected-ids list state when invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.ShiftDefinitionEntity

class AppendShiftIdAction(
    private val selectedIdsState: MutableState<List<Long>>,
    private val entity: ShiftDefinitionEntity,
) : () -> Unit {
    override fun invoke() {
        // The plus operator builds a new list, so the state receives a new value. An id that is
        // already present is appended again.
        selectedIdsState.value = selectedIdsState.value + entity.id
    }
}
