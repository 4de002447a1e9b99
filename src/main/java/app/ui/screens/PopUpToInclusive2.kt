/*
 * A popUpTo options block that sets inclusive, so the target destination is popped as well;
 * INSTANCE is one shared copy.
 */
package app.ui.screens

import androidx.navigation.PopUpToBuilder

class PopUpToInclusive2 : (PopUpToBuilder) -> Unit {
    override operator fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }

    companion object {
        val INSTANCE: PopUpToInclusive2 = PopUpToInclusive2()
    }
}
