/*
 * Factory that returns a new MutableIntState starting at 0 on each call.
 */
package app.ui.screens

import androidx.compose.runtime.mutableIntStateOf

internal object MutableIntStateFactory : Function0<androidx.compose.runtime.MutableIntState> {
    override fun invoke(): androidx.compose.runtime.MutableIntState = mutableIntStateOf(0)
}
