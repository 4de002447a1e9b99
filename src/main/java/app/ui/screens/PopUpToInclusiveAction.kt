/*
 * popUpTo builder lambda that marks the pop inclusive; the companion keeps one shared instance.
 */
package app.ui.screens

class PopUpToInclusiveAction : Function1<androidx.navigation.PopUpToBuilder, Unit> {
    override fun invoke(popUpTo: androidx.navigation.PopUpToBuilder) {
        popUpTo.inclusive = true
    }

    companion object {
        val POP_UP_TO_INCLUSIVE = PopUpToInclusiveAction()
    }
}
