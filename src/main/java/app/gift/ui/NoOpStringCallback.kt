/*
 * A String callback that ignores its argument, shared as one instance.
 */
package app.gift.ui

class NoOpStringCallback : Function1<String, Unit> {
	override fun invoke(p1: String) = Unit
	companion object
	{
		val instance = NoOpStringCallback()
	}
}
