/*
 * Writes the fixed value "RECEIVE" into the captured string state, replacing whatever it held.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

internal class SetReceiveStatusLambda(
    private val showDialog: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        showDialog.value = "RECEIVE"
    }
}
