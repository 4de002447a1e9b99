/*
 * Shared stateless callback that does nothing, for slots that need some handler.
 */
package app.gift.ui

internal object NoOpUnitLambda : Function0<Unit> {
    override fun invoke() { }
}
