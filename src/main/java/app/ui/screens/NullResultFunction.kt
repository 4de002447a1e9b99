/*
 * Ignores its argument and always returns null.
 */
package app.ui.screens

class NullResultFunction() : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = null
    companion object {
        /**
         * Holds no state, so one shared instance serves every caller.
         */
        val instance = NullResultFunction()
    }
}
