/*
 * Room entity for one row of the gift_books table. A new book needs only a name, event type and
 * event date; the defaults fill in a random UUID key and creation and update times. The deleted
 * flag marks a soft delete, which keeps the row.
 */
package com.norrano.zltx.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Defaults are evaluated on each construction, so every new instance gets its own UUID and current
 * timestamps. copy() keeps the existing values unless they are overridden.
 */
@Entity(tableName = "gift_books")
data class GiftBookEntity(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "event_type") val eventType: String,
    @ColumnInfo(name = "event_date") val eventDate: String,
    @ColumnInfo(name = "location") val location: String? = null,
    @ColumnInfo(name = "notes") val notes: String? = null,
    @ColumnInfo(name = "sort_order") val sortOrder: Int = 0,
    @ColumnInfo(name = "enable_return_tracking") val enableReturnTracking: Boolean = true,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "updated_at") val updatedAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "deleted") val deleted: Boolean = false
)
