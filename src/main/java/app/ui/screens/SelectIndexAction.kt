/*
 * No-argument callback that updates a list of selected indices for a single index.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class SelectIndexAction(private val multiSelect: Boolean, private val idx: Int, private val selected: MutableState<List<Int>>) : () -> Unit {
        override fun invoke() {
                selected.value =
                        if (multiSelect) {
                                val cur = selected.value
                                // List minus an element drops its first occurrence, and leaves the
                                // list unchanged if idx is absent.
                                cur - idx
                        } else {
                                val cur = selected.value
                                // The cap is three, so [1,4] becomes [1,4,7], [1,4,7] stays as it
                                // is, and distinct keeps [1,4] plus 4 as [1,4].
                                if (cur.size < 3) (cur + idx).distinct() else cur
                        }
        }
}
