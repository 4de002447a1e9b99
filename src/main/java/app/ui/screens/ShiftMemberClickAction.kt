/*
 * Binds one shift member to a shared callback, so a row gets a click handler that takes no
 * argument.
 */
package app.ui.screens

import com.norrano.zltx.data.local.ShiftMemberEntity

private class ShiftMemberClickAction(
    private val callback: (ShiftMemberEntity) -> Unit,
    private val entity: ShiftMemberEntity
) : () -> Unit {

    override fun invoke() {
        callback(entity)
    }
}
