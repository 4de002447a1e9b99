package app.ui.screens

/**
 * Holds one subject's mastery rate as an Int and its color as a Long.
 */
data class SubjectMasteryRate(
    val subject: String,
    val rate: Int,
    val color: Long
)
