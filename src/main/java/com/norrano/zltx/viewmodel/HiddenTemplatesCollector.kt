/*
 * Mirrors each emitted list of hidden task templates into the view model's hidden-templates state,
 * so the newest list replaces the previous one.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.KidTaskTemplateEntity
import kotlinx.coroutines.flow.FlowCollector

internal class HiddenTemplatesCollector(private val viewModel: KidViewModel) :
    FlowCollector<List<KidTaskTemplateEntity>> {
    override suspend fun emit(value: List<KidTaskTemplateEntity>) {
        viewModel._hiddenTemplates.value = value
    }
}
