/*
 * Meant as a popUpTo builder block; inclusive also pops the target destination itself.
 */
package app.ui.screens

import androidx.navigation.PopUpToBuilder

// 将弹出选项的 inclusive 标志设为 true
class SetFlagTrue2 : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }

    companion object {
        val INSTANCE = SetFlagTrue2()
    }
}
