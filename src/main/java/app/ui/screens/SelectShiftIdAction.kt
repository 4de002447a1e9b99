/*
 * Click callback that selects one shift definition by writing its id into the shared, nullable
 * selection state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.ShiftDefinitionEntity

class SelectShiftIdAction(private val selectedId: MutableState<Long?>, private val definition: ShiftDefinitionEntity) : () -> Unit {
    override fun invoke() { selectedId.value = definition.id }
}
