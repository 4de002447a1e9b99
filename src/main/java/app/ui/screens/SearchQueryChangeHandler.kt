/*
 * Search text handler that stores the new query and clears the label and date-range filters, so
 * typing drops both filters.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import java.time.LocalDate

internal class SearchQueryChangeHandler(
    private val queryState: MutableState<String>,
    private val labelState: MutableState<String?>,
    private val dateRangeState: MutableState<Pair<LocalDate, LocalDate>?>
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        queryState.value = query
        labelState.value = null
        dateRangeState.value = null
    }
}
