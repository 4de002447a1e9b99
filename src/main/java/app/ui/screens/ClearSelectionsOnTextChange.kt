/*
 * Stores the new text, then resets the secondary text and both date selections to null.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class ClearSelectionsOnTextChange(
    private val textState: MutableState<String>,
    private val secondaryTextState: MutableState<String?>,
    private val firstSelectionState: MutableState<DateOption?>,
    private val secondSelectionState: MutableState<DateOption?>
) : (String) -> Unit {
    override fun invoke(next: String) {
        textState.value = next
        // Clearing these three states keeps an earlier pick from outliving an edit to the text.
        secondaryTextState.value = null
        firstSelectionState.value = null
        secondSelectionState.value = null
    }
}
