package app.ui.screens

import m1.j1_2

/**
 * popUpTo 配置：目标本身也一并弹出（inclusive）。
 */
private object PopUpToInclusiveAction3 : (j1_2) -> Unit {
    /**
     * A single object instance serves every call and holds no state itself.
     */
    override fun invoke(p: j1_2) {
        p.a = true
    }
}
