/*
 * Callback that raises the shared age by one per call and never goes past 18.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

class IncrementUpTo18Action(val age: MutableIntState) : () -> Unit {
    override fun invoke() {
        if (age.intValue < 18) age.intValue++
    }
}
