package app.ui.screens

import androidx.navigation.PopUpToBuilder

/**
 * A single shared instance that sets inclusive to true on the PopUpToBuilder it is given.
 */
object PopUpToInclusiveConfig : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
