/*
 * A click action that writes the captured shift member's id into the selected-id state each time
 * it runs.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.ShiftMemberEntity

private class SetShiftMemberIdAction(
    private val selectedId: MutableState<Long>,
    private val entity: ShiftMemberEntity
) : () -> Unit {

    override fun invoke() {
        selectedId.value = entity.id
    }
}
