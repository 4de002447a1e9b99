package app.ui.screens

import androidx.compose.runtime.MutableState

fun TextStateUpdater5(state: MutableState<String>): (String) -> Unit = { text: String -> state.value = text }
