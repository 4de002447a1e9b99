package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.KidTaskTemplateEntity

suspend fun KidViewModel.deleteTemplate(template: KidTaskTemplateEntity) {
    if (template.isBuiltIn) {
        kidDao.softDeleteTemplate(template.id)
    } else {
        // Custom templates with id 0 or below are skipped, so no delete call is made for them.
        if (template.id > 0) kidDao.hardDeleteCustomTemplate(template.id)
    }
}
