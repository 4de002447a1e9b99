/*
 * Compose effect cleanup that clears window flag 8192 from the given window when disposed, so that
 * flag stops applying once the effect ends.
 */
package app.ui.screens;

import android.view.Window;

import androidx.compose.runtime.DisposableEffectResult;

public final class SecureFlagEffect implements DisposableEffectResult {

    public final Window window;

    public SecureFlagEffect(Window window) {
        this.window = window;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        this.window.clearFlags(8192);
    }
}
