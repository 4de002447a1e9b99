/*
 * Callback that sets the given boolean state to true, paired with hideFlagAction.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal fun interface ShowFlagAction2 : () -> Unit

internal fun showFlagAction(flag: MutableState<Boolean>): ShowFlagAction2 = ShowFlagAction2 { flag.value = true }
