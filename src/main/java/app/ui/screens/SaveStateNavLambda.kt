/*
 * Pop-up options that save the state of the popped destinations so it can be restored later,
 * shared through INSTANCE.
 */
package app.ui.screens

import androidx.navigation.PopUpToBuilder

class SaveStateNavLambda : (PopUpToBuilder) -> Unit {
    override fun invoke(options: PopUpToBuilder) {
        options.saveState = true
    }
    companion object {
        val INSTANCE = SaveStateNavLambda()
    }
}
