/*
 * String callback that ignores its argument; DEFAULT is one shared instance.
 */
package app.ui.screens

class NoOpStringConsumer2 : Function1<String, Unit> {
    override operator fun invoke(value: String) {
    }

    companion object {
        val DEFAULT = NoOpStringConsumer2()
    }
}
