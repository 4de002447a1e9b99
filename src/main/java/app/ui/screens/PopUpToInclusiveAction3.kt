/*
 * Also removes the popUpTo target itself, by setting inclusive to true.
 */
package app.ui.screens

import androidx.navigation.PopUpToBuilder

/**
 * popUpTo 配置：目标本身也一并弹出（inclusive）。
 */
private object PopUpToInclusiveAction3 : (PopUpToBuilder) -> Unit {
    override fun invoke(p: PopUpToBuilder) {
        p.inclusive = true
    }
}
