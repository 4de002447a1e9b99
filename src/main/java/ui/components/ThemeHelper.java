package ui.components;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ThemeHelper {
    // Reads the surface variant color, then closes the caller's replace group.
    public static long surfaceVariantColor(MaterialTheme materialTheme, Composer composer, int changed) {
        long surfaceVariant = materialTheme.getColorScheme(composer, changed).getSurfaceVariant_0d7_KjU();
        composer.endReplaceGroup();
        return surfaceVariant;
    }

    /**
     * Note that endY comes before endX. For example, (0, 0, 10, 5, -10) traces
     * (0,0)→(0,10)→(5,10)→(5,0) and leaves the path open.
     */
    public static PathBuilder createPath(float startX, float startY, float endY, float endX, float deltaY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineTo(endY);
        pathBuilder.horizontalLineTo(endX);
        pathBuilder.verticalLineToRelative(deltaY);
        return pathBuilder;
    }
}
