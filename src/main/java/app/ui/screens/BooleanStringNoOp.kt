/*
 * Callback for a flag and a string that ignores both; one shared instance.
 */
package app.ui.screens

internal class BooleanStringNoOp : (Boolean, String) -> Unit {
    override fun invoke(p1: Boolean, p2: String) {
    }

    companion object {
        val noOp: BooleanStringNoOp = BooleanStringNoOp()
    }
}
