package app.ui.screens

import m1.j1_2

internal fun interface FlagEnabler : (j1_2) -> Unit

internal val flagEnabler: FlagEnabler =
    FlagEnabler { popUpTo -> popUpTo.a = true }
