package app.ui.screens

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

class ClearInputsAction(val titleState: MutableState<String>, val noteState: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        titleState.value = ""
        noteState.value = ""
    }
}
