/*
 * Marks one record as returned through the view model's gift DAO, stamping today's date in ISO
 * form and an optional return amount.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.model.GiftUtils
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate

@Suppress("FunctionName")
private class MarkReturnedAction(
    private val viewModel: GiftViewModel,
    private val returnAmount: Long?,
    private val recordId: String
) {
    suspend fun CoroutineScope.markReturned() {
        val dateStr = LocalDate.now().toString()
        // A null amount stays null instead of being converted to cents, so no amount reaches the
        // DAO.
        val returnCents = returnAmount?.let { GiftUtils.toCents(it) }
        viewModel.giftDao.markReturned(recordId, dateStr, returnCents)
    }
}
