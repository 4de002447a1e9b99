/*
 * Callback that flips the mood search expanded flag in the view model.
 */
package com.norrano.eventplanner

import com.norrano.zltx.viewmodel.MainViewModel

internal class MoodSearchToggleAction(
    private val viewModel: MainViewModel,
    private val isMoodSearchExpanded: Boolean,
) : () -> Unit {
    override fun invoke() {
        // Negates the flag captured at construction: built with true, each call sends false,
        // whatever the view model holds at that moment.
        viewModel.setMoodSearchExpanded(
         expanded = !isMoodSearchExpanded,
        )
    }
}
