/*
 * Sets inclusive to true on the given PopUpToBuilder, so popping also removes the target
 * destination.
 */
package app.ui.screens

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive5 :
    (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
