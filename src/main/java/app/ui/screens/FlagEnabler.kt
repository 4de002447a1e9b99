/*
 * Shared popUpTo configuration that makes the pop also remove the target destination itself.
 */
package app.ui.screens

import androidx.navigation.PopUpToBuilder

internal fun interface FlagEnabler : (PopUpToBuilder) -> Unit

internal val flagEnabler: FlagEnabler =
    FlagEnabler { popUpTo -> popUpTo.inclusive = true }
