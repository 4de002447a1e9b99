/*
 * Click handler that passes the list's first record to onSelect; first() throws if the list is
 * empty.
 */
package app.ui.screens

import com.norrano.zltx.data.local.ShiftRecordEntity

internal class FirstRecordClickAction(
    private val onSelect: (ShiftRecordEntity) -> Unit,
    private val records: List<ShiftRecordEntity>
) : () -> Unit {
    override fun invoke() = onSelect(records.first())
}
