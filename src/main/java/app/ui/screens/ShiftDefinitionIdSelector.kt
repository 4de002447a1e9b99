/*
 * Maps a shift definition entity to its id, for use as a key selector; one stateless shared
 * instance serves every caller.
 */
package app.ui.screens

import com.norrano.zltx.data.local.ShiftDefinitionEntity

import kotlin.jvm.internal.Lambda

class ShiftDefinitionIdSelector : Lambda<Any?>(1), (ShiftDefinitionEntity) -> Any? {
    override fun invoke(entity: ShiftDefinitionEntity): Any? = entity.id

    companion object {
        val instance = ShiftDefinitionIdSelector()
    }
}
