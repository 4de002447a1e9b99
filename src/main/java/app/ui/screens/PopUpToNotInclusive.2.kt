/*
 * popUpTo options that keep the target destination itself on the back stack.
 */
package app.ui.screens

import androidx.navigation.PopUpToBuilder

internal object PopUpToNotInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(p1: PopUpToBuilder) {
        p1.inclusive = false
    }
}
