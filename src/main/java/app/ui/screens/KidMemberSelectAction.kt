/*
 * Selection callback for one kid: one click closes the dialog and records that kid in the shared
 * selection state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidMemberEntity

internal class KidMemberSelectAction(
    private val kid: KidMemberEntity,
    private val dialogVisible: MutableState<Boolean>,
    private val selectedKid: MutableState<KidMemberEntity?>,
) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = false
        selectedKid.value = kid
    }
}
