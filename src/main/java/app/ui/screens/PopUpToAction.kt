/*
 * Pop-up-to options that also remove the target destination itself from the back stack.
 */
package app.ui.screens

import androidx.navigation.PopUpToBuilder

object PopUpToAction : (PopUpToBuilder) -> Unit {

    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
