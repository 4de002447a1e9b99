/*
 * Compose effect cleanup that sets the view model's edit action to null when the effect leaves
 * composition or restarts, so no stale action outlives the screen.
 */
package app.ui.screens;

import androidx.compose.runtime.DisposableEffectResult;

import com.norrano.zltx.viewmodel.MainViewModel;

public final class EditActionDisposer implements DisposableEffectResult {

    public final MainViewModel viewModel;

    public EditActionDisposer(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        this.viewModel.getEditAction().setValue(null);
    }
}
