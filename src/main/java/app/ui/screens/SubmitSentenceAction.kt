/*
 * Click action that passes its fixed sentence to the onSelect callback.
 */
package app.ui.screens

class SubmitSentenceAction(
    private val onSelect: (String) -> Unit,
    private val sentence: String,
) : () -> Unit {
    override fun invoke() {
        onSelect(sentence)
    }
}
