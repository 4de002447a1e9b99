/*
 * A callback with no arguments that clears the held kid member by setting the state to null.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidMemberEntity

private class ClearMemberAction2(
    private val state: MutableState<KidMemberEntity?>
) : () -> Unit {
    override fun invoke() { state.value = null }
}
