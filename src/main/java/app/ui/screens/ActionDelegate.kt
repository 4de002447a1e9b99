package app.ui.screens

/**
 * 功能：提供轻量级委托动作。
 *
 * 语义：作为组件回调的最小实现。
 */
class ActionDelegate(val action: () -> Unit) : () -> Unit {
    /**
     * 执行委托的动作函数。
     */
    override fun invoke() = action()
}
