/*
 * Stores the text cut to 20 characters: 25 characters in gives 20, and 12 in stays 12.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class TruncateTextAction2(
    val bindError: MutableState<String>
) : (String) -> Unit {
    override fun invoke(
        text: String
    ) {
        bindError.value = text.take(20)
    }
}
