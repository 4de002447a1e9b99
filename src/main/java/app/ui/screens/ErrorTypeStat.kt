/*
 * Holds one error type's count, mastered count, rate and percentage figures.
 */
package app.ui.screens

data class ErrorTypeStat(val errorType: String, val count: Int, val mastered: Int, val rate: Int, val percentage: Float)
