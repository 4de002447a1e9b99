/*
 * Wraps a no-argument action and forwards each call to it unchanged.
 */
package app.ui.screens

import kotlin.jvm.functions.Function0

class InvokeUnitAction2(val action: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
