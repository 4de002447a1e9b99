/*
 * Stores input capped at 10 characters; for example, 12 characters in keeps the first 10.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class TruncateTo10Action(
    private val textState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        textState.value = text.take(10)
    }
}
