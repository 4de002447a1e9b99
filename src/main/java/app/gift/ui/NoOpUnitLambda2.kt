/*
 * Stateless singleton handler whose invoke returns immediately without any effect.
 */
package app.gift.ui

internal object NoOpUnitLambda2 : Function0<Unit> {
    override fun invoke() { }
}
