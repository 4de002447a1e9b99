/*
 * Adds one swatch item per preset background colour to a lazy list, and every swatch shares the
 * same selected-value state.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Event

class PresetBackgroundRow(val selected: MutableState<String>) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        val colors = Event.PRESET_BACKGROUNDS
        // The index of each item is passed to a ColorSwatchItem built over the same colour list
        // and selection state.
        p1.items(colors.size, null, ListItemInvoker({ null }, colors)) { index -> with(ColorSwatchItem(colors, selected)) { invoke(index) } }
    }
}
