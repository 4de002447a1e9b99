/*
 * Helper for composable code that emits a fixed-width spacer and hands back a font size.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

public final class SpacedTextHelper {

    public static long widthSpacerSp(float width, Modifier.Companion companion, Composer composer, int changed, int fontSize) {
        // Must run during composition: the Composer and the changed bitmask go straight to Spacer,
        // and the width is taken as dp.
        SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(width)), composer, changed);
        // TextUnit is a value class packed into a long, so the sp size is returned in its raw long
        // form.
        return TextUnitKt.getSp(fontSize);
    }
}
