/*
 * Clears the view model's save action by setting it to null whenever the owning Compose effect is
 * disposed, whether it leaves composition or restarts with new keys.
 */
package app.ui.screens;

import androidx.compose.runtime.DisposableEffectResult;

import com.norrano.zltx.viewmodel.MainViewModel;

public final class SaveActionReset implements DisposableEffectResult {

    public final MainViewModel viewModel;

    public SaveActionReset(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        this.viewModel.getSaveAction().setValue(null);
    }
}
