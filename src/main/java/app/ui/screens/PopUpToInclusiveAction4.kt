package app.ui.screens

import m1.j1_2

object PopUpToInclusiveAction4 : Function1<j1_2, Unit> {
    /**
     * Sets a to true on the given j1_2; as an object, one instance serves every caller.
     */
    override fun invoke(it: j1_2) {
        it.a = true
    }
}
