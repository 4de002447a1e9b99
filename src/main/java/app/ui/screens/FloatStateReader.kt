/*
 * Lambda that returns progress's value at call time, not a value captured once.
 */
package app.ui.screens

import androidx.compose.runtime.State

class FloatStateReader(
    private val progress: State<Float>,
) : () -> Float {
    override fun invoke(): Float = progress.value
}
