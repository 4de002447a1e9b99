/*
 * Shared singleton action that does nothing when it is invoked.
 */
package app.gift.ui

object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
