package app.ui.screens

/**
 * Stands in where a String callback is required but the value is unused.
 */
private object NoOpStringConsumer : Function1<String, Unit> {
    override fun invoke(p1: String) {
        // No operation - string input is consumed and ignored
    }
}
