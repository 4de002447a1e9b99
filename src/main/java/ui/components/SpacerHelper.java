package ui.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

public final class SpacerHelper {
    // Ends the current node, then emits a spacer of the given height.
    public static void addSpacer(
            Composer nodeComposer,
            float dp,
            Modifier.Companion spacerModifier,
            Composer composer,
            int changed) {
        // Closing the node first makes the spacer a following sibling of that node instead of its
        // last child.
        nodeComposer.endNode();
        SpacerKt.Spacer(
                SizeKt.height_3ABfNKs(spacerModifier, Dp.constructor_impl(dp)),
                composer,
                changed
        );
    }
}
