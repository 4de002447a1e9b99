/*
 * Stateless, so the one shared INSTANCE can serve every caller.
 */
package app.ui.screens

// 忽略参数、始终返回 null 的函数对象
class NullResultLambda5 : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null

    companion object {
        val INSTANCE = NullResultLambda5()
    }
}
