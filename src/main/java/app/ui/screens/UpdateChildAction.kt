/*
 * Saves edits to a child by copying the member with the trimmed name and the grade value, then
 * clears editingMember to end editing.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.viewmodel.KidViewModel

class UpdateChildAction(val viewModel: KidViewModel, val member: KidMemberEntity, val nameText: MutableState<String>, val grade: MutableIntState, val editingMember: MutableState<KidMemberEntity?>) :
    () -> Unit {
    override operator fun invoke() {
        // The grade value is written into the age property; copy keeps every other field of member
        // unchanged.
        viewModel.updateChild(member.copy(name = nameText.value.trim(), age = grade.intValue))
        editingMember.value = null
    }
}
