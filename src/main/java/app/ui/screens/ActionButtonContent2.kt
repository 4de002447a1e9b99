/*
 * Wraps an IconOption call in a composable lambda for slot parameters.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

private fun actionButtonContent(text: String, enabled: Boolean, onClick: () -> Unit): @Composable () -> Unit =
    { IconOption(text, enabled, onClick) }
