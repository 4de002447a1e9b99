/*
 * Ignores its argument; reuse the shared NULL_RESULT instance wherever needed.
 */
package app.ui.screens

/** 固定回傳 null 的 Lambda */
class NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
    companion object {
        val NULL_RESULT = NullResultLambda()
    }
}
