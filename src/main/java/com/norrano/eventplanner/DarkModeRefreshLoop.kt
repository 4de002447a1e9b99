/*
 * Refreshes dark mode once a minute for as long as the calling coroutine stays active.
 */
package com.norrano.eventplanner

import com.norrano.zltx.viewmodel.MainViewModel
import kotlinx.coroutines.delay

internal suspend fun DarkModeRefreshLoop(activity: MainActivity) {
    // The strategy is read only once here, so a later change away from SCHEDULED does not stop the
    // loop.
    if (activity.viewModel.darkModeStrategy.value != MainViewModel.DarkModeStrategy.SCHEDULED) return
    delay(60_000)
    while (true) {
        activity.viewModel.refreshDarkMode()
        delay(60_000)
    }
}
