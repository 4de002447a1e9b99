/*
 * Holds the text of one repeated mistake together with its count, mastered and pending numbers.
 */
package app.ui.screens

data class FrequentMistake(
    val content: String,
    val count: Int,
    val mastered: Int,
    val pending: Int,
)
