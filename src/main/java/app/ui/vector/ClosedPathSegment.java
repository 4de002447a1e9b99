/*
 * Ends the current subpath of a Compose vector path, then starts a new one at (startX, startY)
 * with a horizontal line to endX.
 */
package app.ui.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ClosedPathSegment {
    public static void appendClosedSegment(
            PathBuilder pathBuilder,
            float startX,
            float startY,
            float endX) {
        pathBuilder.close();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.horizontalLineTo(endX);
    }
}
