/*
 * Recomputes the unlocked badges from the kid DAO whenever a non-null Long arrives, stores them in
 * the view model, and marks badges as loaded.
 */
package com.norrano.zltx.viewmodel

import app.util2.BadgeRules
import kotlinx.coroutines.flow.FlowCollector

/** 徽章收集器 */
internal class BadgesCollector(private val viewModel: KidViewModel) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        if (value == null) return
        viewModel._badges.value = BadgeRules.computeUnlockedBadges(viewModel.kidDao, value)
        if (!viewModel._badgesLoaded.value) viewModel._badgesLoaded.value = true
    }
}
