package app.ui.screens

import androidx.navigation.PopUpToBuilder

class PopUpToSaveStateBlock : (PopUpToBuilder) -> Unit {
    /**
     * Sets inclusive to true on the given builder and touches nothing else.
     */
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }

    /**
     * The block holds no state, so one instance is shared by every caller.
     */
    companion object {
        val saveStateBlock = PopUpToSaveStateBlock()
    }
}
