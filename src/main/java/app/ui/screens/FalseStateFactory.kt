/*
 * Function object that builds a new Compose MutableState set to false on every call; the companion
 * keeps one shared, stateless instance.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class FalseStateFactory : Function0<MutableState<Boolean>> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }

    companion object {
        val instance = FalseStateFactory()
    }
}
