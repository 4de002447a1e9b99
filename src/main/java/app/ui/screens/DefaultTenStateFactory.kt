/*
 * Factory that returns a new MutableState holding the string "10" on each call, so callers never
 * share one state; INSTANCE is a shared instance.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class DefaultTenStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("10")
    }

    companion object {
        val INSTANCE = DefaultTenStateFactory()
    }
}
