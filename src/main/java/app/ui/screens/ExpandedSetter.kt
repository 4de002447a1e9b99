package app.ui.screens

import androidx.compose.runtime.MutableState

class ExpandedSetter(private val e: MutableState<Boolean>) : () -> Unit { override fun invoke() { e.value = true } }
