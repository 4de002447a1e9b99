/*
 * Key selector that returns a task template's id, with one shared instance kept in the companion.
 */
package app.ui.screens

import com.norrano.zltx.data.local.KidTaskTemplateEntity

internal class KidTaskTemplateIdSelector : (KidTaskTemplateEntity) -> Any? {
    override fun invoke(entity: KidTaskTemplateEntity): Any {
        return entity.id
    }
    companion object {
        val ID_SELECTOR = KidTaskTemplateIdSelector()
    }
}
