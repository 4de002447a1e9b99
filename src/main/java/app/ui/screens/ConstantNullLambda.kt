package app.ui.screens

/**
 * Lambda that always returns null.
 */
internal class ConstantNullLambda : (Any?) -> Any? {
    override fun invoke(value: Any?) = null

    companion object {
        /**
         * Shared instance. The argument is ignored, so every input returns null.
         */
        val instance = ConstantNullLambda()
    }
}
