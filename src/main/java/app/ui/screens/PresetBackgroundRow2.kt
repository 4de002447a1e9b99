/*
 * Adds one lazy-list item per entry of Event.PRESET_BACKGROUNDS. Each item is drawn by
 * ColorSwatchItem, and all items share the same selected state.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import com.norrano.zltx.model.Event

class PresetBackgroundRow2(
    private val selected: MutableState<String>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
    val backgrounds = Event.PRESET_BACKGROUNDS
    scope.items(backgrounds.size) { index ->
        with(ColorSwatchItem(backgrounds, selected)) { invoke(index) }
        }
    }
}
