/*
 * Callable that passes its fixed date text to the selection callback.
 */
package app.ui.screens

internal class DateSelectAction2(
    private val onDateSelected: (String) -> Unit,
    private val dateText: String
) : () -> Unit {
    override fun invoke() {
        onDateSelected(dateText)
    }
}
