/*
 * Decrements a shared count by one only while it exceeds 1, so 2 becomes 1 and 1 stays at 1.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

class DecrementCountAction(
    private val count: MutableIntState
) : () -> Unit {

    override fun invoke() {
        if (count.intValue > 1) count.intValue--
    }

}
