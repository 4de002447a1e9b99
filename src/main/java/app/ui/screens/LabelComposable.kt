package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit

fun LabelComposable(label: String, fontSize: TextUnit): @Composable () -> Unit = { SectionHeader(label, fontSize) }
