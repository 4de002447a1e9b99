/*
 * Wraps a state holder in a callback that overwrites its invite info with each value passed.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.MainViewModel

fun inviteInfoSetter(
    inviteState: MutableState<MainViewModel.InviteInfo>
): (MainViewModel.InviteInfo) -> Unit = { info ->
    inviteState.value = info
}
