/*
 * Provides a RippleTheme that hides the press ripple: its default color is transparent and every
 * alpha in its RippleAlpha is zero. DEFAULT is one shared instance.
 */
package ui.components;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material.ripple.RippleTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

public final class NoRippleTheme implements RippleTheme {
    public static final NoRippleTheme DEFAULT = new NoRippleTheme();

    @Composable
    @Override
    public final long defaultColor_WaAFU9c(Composer composer, int changed) {
        // Opens a replace group that endReplaceGroup closes just before the return. Trace start
        // and end events are emitted only while tracing is in progress.
        composer.startReplaceGroup(682071442);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(682071442, changed, -1, "com.norrano.zltx.ui.components.NoRippleTheme.defaultColor (BottomNavBar.kt:187)");}
        // A transparent color draws nothing, whatever alpha is applied to it.
        long value = Color.Companion.getTransparent_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {ComposerKt.traceEventEnd();}
        composer.endReplaceGroup();
        return value;
    }

    @Composable
    @Override
    public final RippleAlpha rippleAlpha(Composer composer, int changed) {
        composer.startReplaceGroup(1626126765);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1626126765, changed, -1, "com.norrano.zltx.ui.components.NoRippleTheme.rippleAlpha (BottomNavBar.kt:190)");
        }
        // All four alpha values are zero, so no interaction state shows a ripple.
        RippleAlpha alpha = new RippleAlpha(0.0F, 0.0F, 0.0F, 0.0F);
        if (ComposerKt.isTraceInProgress()){ComposerKt.traceEventEnd();}
        composer.endReplaceGroup();
        return alpha;
    }
}
