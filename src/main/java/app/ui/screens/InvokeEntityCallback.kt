/*
 * Zero-argument action that binds one ShiftDefinitionEntity and passes it to the given callback
 * when run.
 */
package app.ui.screens

import com.norrano.zltx.data.local.ShiftDefinitionEntity

class InvokeEntityCallback(
    private val callback: (ShiftDefinitionEntity) -> Unit,
    private val entity: ShiftDefinitionEntity
) : () -> Unit {
    override fun invoke() {
        callback(entity)
    }
}
