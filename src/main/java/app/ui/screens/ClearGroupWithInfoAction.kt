/*
 * A no-argument callback that clears a nullable group state by setting it to null.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.GroupWithInfo

class ClearGroupWithInfoAction(private val groupState: MutableState<GroupWithInfo?>) : () -> Unit {
    override fun invoke() {
        groupState.value = null
    }
}
