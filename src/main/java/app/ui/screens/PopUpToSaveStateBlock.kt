package app.ui.screens

import m1.j1_2

class PopUpToSaveStateBlock : j1_2.() -> Unit {
    /**
     * Sets a to true on the given builder and touches nothing else.
     */
    override fun invoke(builder: j1_2) {
        builder.a = true
    }

    /**
     * The block holds no state, so one instance is shared by every caller.
     */
    companion object {
        val saveStateBlock = PopUpToSaveStateBlock()
    }
}
