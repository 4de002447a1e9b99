package app.ui.screens

class PopUpToInclusiveAction : Function1<m1.j1_2, Unit> {
    override fun invoke(popUpTo: m1.j1_2) {
        popUpTo.a = true
    }

    companion object {
        /**
         * Holds no state, so this one shared instance serves every caller.
         */
        val POP_UP_TO_INCLUSIVE = PopUpToInclusiveAction()
    }
}
