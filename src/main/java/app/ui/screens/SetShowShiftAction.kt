/*
 * Switch callback that forwards each new value straight to the view model's setShowShift.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

/**
 * 设置是否显示班次。
 */
class SetShowShiftAction(
    private val viewModel: MainViewModel
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.setShowShift(value)
    }
}
