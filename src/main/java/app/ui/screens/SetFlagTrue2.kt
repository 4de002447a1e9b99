package app.ui.screens

import navigation.PopUpOptions

// 将弹出选项的 inclusive 标志设为 true
class SetFlagTrue2 : (PopUpOptions) -> Unit {
    override fun invoke(popUpTo: PopUpOptions) {
        popUpTo.inclusive = true
    }

    companion object {
        val INSTANCE = SetFlagTrue2()
    }
}
