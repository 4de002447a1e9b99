package app.ui.screens

import androidx.navigation.PopUpToBuilder

private class PopUpToInclusiveAction2 : (PopUpToBuilder) -> Unit {

    override fun invoke(builder: PopUpToBuilder) {
        // With inclusive set, the popUpTo destination itself is also popped, along with everything
        // above it.
        builder.inclusive = true
    }

    private companion object {
        val INSTANCE = PopUpToInclusiveAction2()
    }
}
