/*
 * Stores each received string into the held string state, replacing the previous value.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class StringStateSetter8(
    private val valueState: MutableState<String>
) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        val emojis = moodEmojis
        valueState.value = p1
    }
}
