/*
 * Click action that asks the view model to reset the parent PIN, then sets the held flag to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

import com.norrano.zltx.viewmodel.KidViewModel

internal class ResetPinAndHideAction(
    private val viewModel: KidViewModel,
    private val flag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.resetParentPin()
        flag.value = false
    }
}
