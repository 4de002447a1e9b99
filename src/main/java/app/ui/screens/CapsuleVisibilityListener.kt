/*
 * Forwards each Boolean visibility change to the view model's setShowCapsule, acting as a
 * one-argument callback.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

class CapsuleVisibilityListener(
    private val viewModel: MainViewModel
) : Function1<Boolean, Unit> {
    override operator fun invoke(visible: Boolean) {
        viewModel.setShowCapsule(visible)
    }
}
