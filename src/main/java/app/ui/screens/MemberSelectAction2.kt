/*
 * Click handler that stores the captured member's id as the selected member and then sets the
 * pending member id to null.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.ShiftMemberEntity

class MemberSelectAction2(
    private val member: ShiftMemberEntity,
    private val selectedMemberId: MutableState<Long?>,
    private val pendingMemberId: MutableState<Long?>
) : () -> Unit {
    override fun invoke() {
        selectedMemberId.value = member.id
        pendingMemberId.value = null
    }
}
