/*
 * Callback that switches the mood journal view mode between list and grid.
 */
package com.norrano.eventplanner

import com.norrano.zltx.viewmodel.MainViewModel

internal class ViewModeToggleAction(
    private val viewModel: MainViewModel,
    private val viewMode: String,
) : () -> Unit {
    override fun invoke() {
        // Any value other than "list" maps to "list", e.g. "grid" or an unrecognised mode.
        viewModel.setMoodJournalViewMode(viewMode = if (viewMode == "list") "grid" else "list")
    }
}
