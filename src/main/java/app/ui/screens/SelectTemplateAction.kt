/*
 * Builds a click handler that, when run, stores the template captured at creation in the caller's
 * selection state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

import com.norrano.zltx.data.local.KidTaskTemplateEntity

private fun SelectTemplateAction(
    selectedTemplate: MutableState<KidTaskTemplateEntity?>,
    template: KidTaskTemplateEntity
): () -> Unit = { selectedTemplate.value = template }
