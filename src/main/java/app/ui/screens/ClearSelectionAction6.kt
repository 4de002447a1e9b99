/*
 * Invoking it sets query to null and then replaces selectedIds with an empty set.
 */
package app.ui.screens

internal class ClearSelectionAction6(
    private val query: androidx.compose.runtime.MutableState<String?>,
    private val selectedIds: androidx.compose.runtime.MutableState<Set<Long>>
) : () -> Unit {
    override fun invoke() {
        query.value = null
        selectedIds.value = emptySet()
    }
}
