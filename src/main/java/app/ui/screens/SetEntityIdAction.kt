/*
 * Click action that writes the given shift member's id into the shared id state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.ShiftMemberEntity

internal class SetEntityIdAction(
    private val idState: MutableState<Long>,
    private val entity: ShiftMemberEntity
) : Function0<Unit> {
    override fun invoke() {
        idState.value = entity.id
    }
}
