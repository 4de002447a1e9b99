package app.ui.screens

import kotlin.jvm.functions.Function1

/** Option block handed to safeNavigate; turns on the builder's flag. */
object NavigateOptionsBuilder : Function1<m1.a1_2, Unit> {
    override fun invoke(options: m1.a1_2) {
        options.b = true
    }
}
