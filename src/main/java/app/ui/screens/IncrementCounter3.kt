/*
 * Adds one to the shared integer state on each call, so readers of that state recompose.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

internal class IncrementCounter3(
    private val counter: MutableIntState
) : Function0<Unit> {

    override fun invoke() {
        counter.intValue++
    }
}
