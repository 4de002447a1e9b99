/*
 * Holds one item's content, its subject and the days since it was last reviewed.
 */
package app.ui.screens

data class ForgetRiskItem(
    val content: String,
    val subject: String,
    val daysSinceLastReview: Int
)
