/*
 * Adapts a stored no-argument callback into a function object that invokes it.
 */
package ui.components

/**
 * Action 包装类，调用时执行被包装的回调
 */
class ActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
