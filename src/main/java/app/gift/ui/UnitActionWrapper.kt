/*
 * Forwards each call to the wrapped action and adds no behavior of its own.
 */
package app.gift.ui

class UnitActionWrapper(private val action: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
