/*
 * Binds one shift record to a shared callback, so a row gets a click handler that takes no
 * argument.
 */
package app.ui.screens

import com.norrano.zltx.data.local.ShiftRecordEntity

private class ShiftRecordClickAction(
    private val callback: (ShiftRecordEntity) -> Unit,
    private val entity: ShiftRecordEntity
) : () -> Unit {

    override fun invoke() {
        callback(entity)
    }
}
