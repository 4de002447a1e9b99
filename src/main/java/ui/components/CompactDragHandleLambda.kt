/*
 * A composable callable that renders the shared CompactDragHandle bar each time it is invoked.
 */
package ui.components

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

internal class CompactDragHandleLambda(
    private val changedFlags: Int,
) : Lambda<Unit>(2) {

    @Composable
    operator fun invoke() {
        CompactDragHandle()
    }
}
