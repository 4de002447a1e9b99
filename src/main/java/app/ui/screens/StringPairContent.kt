/*
 * Shows a title and subtitle pair by delegating directly to ResultRow.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

@Composable
internal fun StringPairContent(title: String, subtitle: String) = ResultRow(title, subtitle)
