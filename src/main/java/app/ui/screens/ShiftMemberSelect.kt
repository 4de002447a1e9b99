/*
 * Choosing a shift member copies the member's name into the name state and sets the selection flag
 * to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.ShiftMemberEntity

class ShiftMemberSelect(
    private val member: ShiftMemberEntity,
    private val nameState: MutableState<String>,
    private val selectedState: MutableState<Boolean>
): () -> Unit {
    override fun invoke(
    ) {
        nameState.value = member.name
        selectedState.value = false
    }

}
