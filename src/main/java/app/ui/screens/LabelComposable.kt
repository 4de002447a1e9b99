/*
 * Returns a composable that shows the label at the given font size.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit

fun LabelComposable(label: String, fontSize: TextUnit): @Composable () -> Unit = { Text(label, fontSize = fontSize) }
