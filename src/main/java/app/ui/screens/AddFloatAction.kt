/*
 * Adds each received value to the float state, so repeated calls keep a running total.
 */
package app.ui.screens

import androidx.compose.runtime.MutableFloatState

/**
 * 累加浮点总量的回调。
 */
private class AddFloatAction(private val total: MutableFloatState) : (Float) -> Unit {
    override fun invoke(value: Float) {
        total.floatValue = total.floatValue + value
    }
}
