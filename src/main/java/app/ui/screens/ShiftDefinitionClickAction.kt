/*
 * Binds one shift definition to a shared callback, so a row can use a click handler that takes no
 * argument.
 */
package app.ui.screens

import com.norrano.zltx.data.local.ShiftDefinitionEntity

private class ShiftDefinitionClickAction(
    private val callback: (ShiftDefinitionEntity) -> Unit,
    private val entity: ShiftDefinitionEntity
) : () -> Unit {

    override fun invoke() {
        callback(entity)
    }
}
