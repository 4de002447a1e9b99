/*
 * Carries a book's own fields beside aggregate figures (cash total, counts, items, unreturned
 * items) as one flat row.
 */
package com.norrano.zltx.data.local

data class BookWithStats(
    val id: String,
    val name: String,
    val eventType: String,
    val eventDate: String,
    val location: String?,
    val notes: String?,
    val sortOrder: Int,
    val enableReturnTracking: Boolean,
    val createdAt: Long,
    val updatedAt: Long,
    val totalCash: Long,
    val totalCount: Int,
    val itemCount: Int,
    val unreturnedCount: Int,
)
