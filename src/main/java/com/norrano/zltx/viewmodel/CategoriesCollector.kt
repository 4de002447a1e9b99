/*
 * Copies each emitted category list into the view model's categories state, replacing the previous
 * list.
 */
package com.norrano.zltx.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class CategoriesCollector(private val viewModel: KidViewModel) :
    FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        viewModel._categories.value = value
    }
}
