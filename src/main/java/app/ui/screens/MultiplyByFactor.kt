/*
 * Multiplies each Int argument by a fixed factor.
 */
package app.ui.screens

class MultiplyByFactor(
    private val factor: Int,
) : Function1<Int, Int> {
    override fun invoke(p1: kotlin.Int): kotlin.Int {
        // Overflow wraps: factor 2 and Int.MAX_VALUE give -2.
        return factor * p1
    }
}
