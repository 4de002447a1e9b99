package app.ui.screens

/**
 * 永远返回 null 的单参数函数。
 */
private object NullResultAction : (Any?) -> Any? {
    /**
     * Ignores its argument; the result is null for every input, including null.
     */
    override fun invoke(p: Any?): Any? = null
}
