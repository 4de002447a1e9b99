/*
 * Clears the member selection by writing null into the shared selectedMember state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidMemberEntity

class ClearMemberAction(val selectedMember: MutableState<KidMemberEntity?>) : () -> Unit {
    override fun invoke() {
        selectedMember.value = null
    }
}
