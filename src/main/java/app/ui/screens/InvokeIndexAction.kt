/*
 * Binds a fixed index to an Int callback, giving a no-argument action that passes it on.
 */
package app.ui.screens

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class InvokeIndexAction(val onIndexSelected: Function1<Int, Unit>, val index: Int) : Function0<Unit> {
    override fun invoke() {
        onIndexSelected.invoke(index)
    }
}
