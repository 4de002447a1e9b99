/*
 * PopUpTo builder callback that marks the pop as inclusive, so the target destination itself is
 * also removed.
 */
package com.norrano.eventplanner

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveConfig : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
