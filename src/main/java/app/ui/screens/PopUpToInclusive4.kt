/*
 * Pop-up options that also remove the popUpTo target itself.
 */
package app.ui.screens

import androidx.navigation.PopUpToBuilder

private val popUpToInclusive4: PopUpToBuilder.() -> Unit = { inclusive = true }
