/*
 * Returns the negated product of the stored factor and the argument; for example, factor 3 and
 * value 4 give -12.
 */
package app.ui.screens

class NegatedProduct(
    private val factor: Int,
) : (Int) -> Int {
    override fun invoke(value: Int): Int = -factor * value
}
