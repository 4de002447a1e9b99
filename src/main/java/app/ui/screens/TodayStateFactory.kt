/*
 * Creates a new MutableState holding today's ISO date string on each call; the shared instance
 * keeps no state of its own.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import java.time.LocalDate

import kotlin.jvm.internal.Lambda

class TodayStateFactory : Lambda<MutableState<String>>(0), () -> MutableState<String> {

    override fun invoke(): MutableState<String> {
        return mutableStateOf(LocalDate.now().toString())
    }

    companion object {
        val instance = TodayStateFactory()
    }
}
