package app.ui.screens

/**
 * Immutable per-subject summary holding counts, a rate, the weakest type and a suggestion.
 */
data class SubjectReport(
    val subject: String,
    val total: Int,
    val mastered: Int,
    val rate: Int,
    val worstType: String,
    val worstDetail: String,
    val suggestion: String,
)
