package app.ui.screens;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;

public final class LayoutHelpers {

    public static void appendPathSegments(PathBuilder pathBuilder, float y, float dx, float y2, float x) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.horizontalLineTo(x);
    }

    public static boolean heightSpacer(Composer composer, float height, Modifier.Companion companion, Composer spacerComposer, int changed) {
        composer.endNode();
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(height)), spacerComposer, changed);
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }
}
