package app.ui.screens;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

public final class RoundedBackgroundModifier {

    public static Modifier roundedBackground(float cornerRadius, Modifier.Companion companion, long color) {
        return BackgroundKt.background_bw27NRU(companion, color, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(cornerRadius)));
    }
}
