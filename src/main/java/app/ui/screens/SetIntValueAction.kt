/*
 * Action that writes its fixed value into the int state on every call, so repeated calls leave the
 * same result.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import kotlin.jvm.internal.Lambda

class SetIntValueAction(
    private val state: MutableIntState,
    private val value: Int
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        state.intValue = value
    }
}
