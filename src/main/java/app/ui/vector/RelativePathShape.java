/*
 * Appends a relative vertical step by dy, then a relative horizontal step by dx, then an absolute
 * line to (x, y), and closes the subpath.
 */
package app.ui.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class RelativePathShape {
    public static void appendRelativeShape(
            PathBuilder pathBuilder,
            float dy,
            float dx,
            float x,
            float y) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineTo(x, y);
        pathBuilder.close();
    }
}
