package app.ui.screens

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveAction4 : Function1<PopUpToBuilder, Unit> {
    /**
     * Sets inclusive to true on the given PopUpToBuilder; as an object, one instance serves every caller.
     */
    override fun invoke(it: PopUpToBuilder) {
        it.inclusive = true
    }
}
