/*
 * Text-change callback that stores input in shared state, cut to ten characters.
 */
package app.ui.screens

class LimitedTextSetter(
    private val inputState: androidx.compose.runtime.MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        inputState.value = text.take(10)
    }
}
