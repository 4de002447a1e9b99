/*
 * Restores the filters to their starting values: it collapses the panel, sets the subject back to
 * "subjects", and clears the search text and the grade.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ResetFiltersAction(
    private val expandedState: MutableState<Boolean>,
    private val subjectState: MutableState<String>,
    private val searchState: MutableState<String>,
    private val gradeState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        expandedState.value = false
        subjectState.value = "subjects"
        searchState.value = ""
        gradeState.value = ""
    }
}
