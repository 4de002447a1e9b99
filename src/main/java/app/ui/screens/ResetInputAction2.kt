package app.ui.screens

import androidx.compose.runtime.MutableState

class ResetInputAction2(
    val value: String,
    val titleState: MutableState<String>,
    val subtitleState: MutableState<String>
) : () -> Unit {
    override operator fun invoke() {
        // The error type table is read here, but its value is not used.
        val errorTypes: Map<String, List<String>> = subjectErrorTypes
        // Title and subtitle both receive the same value, title first.
        titleState.value = value
        subtitleState.value = value
    }
}
