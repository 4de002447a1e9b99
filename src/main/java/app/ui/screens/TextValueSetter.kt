/*
 * Text field callback that copies each new value unchanged into the shared string state.
 */
package app.ui.screens

private class TextValueSetter(private val textState: androidx.compose.runtime.MutableState<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        textState.value = value
    }
}
