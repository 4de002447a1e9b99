/*
 * Builds a popUpTo option whose inclusive flag also pops the target destination.
 */
package app.ui.screens

import androidx.navigation.PopUpToBuilder

fun PopUpToInclusive3(): (PopUpToBuilder) -> Unit = {
    it.inclusive = true
}
