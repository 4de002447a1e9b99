/*
 * Writes each emitted template list into the view model's templates state, so the latest emission
 * always replaces the earlier list.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.KidTaskTemplateEntity
import kotlinx.coroutines.flow.FlowCollector

/** 模板列表收集器 */
internal class TemplatesCollector(private val viewModel: KidViewModel) :
    FlowCollector<List<KidTaskTemplateEntity>> {
    override suspend fun emit(value: List<KidTaskTemplateEntity>) {
        viewModel._templates.value = value
    }
}
