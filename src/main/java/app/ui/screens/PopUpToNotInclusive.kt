/*
 * A popUpTo option that pops back to the target destination while keeping that destination on the
 * back stack.
 */
package app.ui.screens

import androidx.navigation.PopUpToBuilder

object PopUpToNotInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = false
    }
}
