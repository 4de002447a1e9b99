/*
 * Suspend effect body that points an index state at the event whose id equals the given id.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import com.norrano.zltx.model.Event
import kotlinx.coroutines.CoroutineScope

private class SelectedIndexSync(
    private val events: List<Event>,
    private val id: Long?,
    private val indexState: MutableIntState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no match, indexOfFirst gives -1, which is coerced to 0, so position 0 is chosen; an
        // empty list also yields 0.
        val target = events.indexOfFirst { it.id == id }.coerceAtLeast(0)
        if (target != indexState.intValue) {
            indexState.intValue = target
        }
    }
}
