/*
 * Callback that ignores its argument and returns null; NO_OP shares one instance.
 */
package app.ui.screens

private class NoOpLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }

    companion object {
        val NO_OP = NoOpLambda()
    }
}
