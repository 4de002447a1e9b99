/*
 * Callback that sets the given boolean state to false, the counterpart of showFlagAction.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal fun interface HideFlagAction2 : () -> Unit

internal fun hideFlagAction(flag: MutableState<Boolean>): HideFlagAction2 = HideFlagAction2 { flag.value = false }
