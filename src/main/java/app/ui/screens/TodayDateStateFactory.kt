/*
 * A shared factory that creates a new String state holding today's date, taken from the system
 * default clock, as ISO text. Each call returns a separate state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate

private class TodayDateStateFactory : () -> MutableState<String> {

    override fun invoke(): MutableState<String> {
        return mutableStateOf(LocalDate.now().toString())
    }

    private companion object {
        val INSTANCE = TodayDateStateFactory()
    }
}
