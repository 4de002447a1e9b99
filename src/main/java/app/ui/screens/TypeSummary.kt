package app.ui.screens

/** One error type in the mistake report's "stubborn types" list: average reviews, mistakes logged, still pending. */
data class TypeSummary(
    val type: String,
    val subject: String,
    val avgReviews: Float,
    val count: Int,
    val pending: Int,
)
