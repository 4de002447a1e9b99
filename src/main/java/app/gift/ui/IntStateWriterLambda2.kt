/*
 * Writes every integer passed in to the captured integer state, overwriting what it held.
 */
package app.gift.ui

import androidx.compose.runtime.MutableIntState

internal class IntStateWriterLambda2(
    private val state: MutableIntState,
) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        state.intValue = value
    }
}
