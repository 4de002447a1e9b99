/*
 * Toggles one member's selection: choosing the already selected member clears it to null, and
 * choosing any other member selects that member.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidMemberEntity

class ToggleMemberSelection(val selectedMemberId: MutableState<Long?>, val member: KidMemberEntity) : () -> Unit {
    override operator fun invoke() {
        selectedMemberId.value = if (selectedMemberId.value == member.id) null else member.id
    }
}
