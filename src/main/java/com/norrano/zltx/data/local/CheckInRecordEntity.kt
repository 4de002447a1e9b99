/*
 * Holds one check-in for the habit given by habitId, with duration, income, quantity, note, a
 * catch-up flag and soft-delete bookkeeping.
 */
package com.norrano.zltx.data.local

data class CheckInRecordEntity(
    val id: Long = System.currentTimeMillis(),
    
    val habitId: Long,
    
    val date: String = "",
    val duration: Int = 0,
    val income: Double = 0.0,
    val note: String = "",
    
    val createdAt: Long = System.currentTimeMillis(),
    
    val quantity: Double = 0.0,
    
    val isCatchUp: Boolean = false,
    
    val updatedAt: Long = System.currentTimeMillis(),
    
    val deleted: Boolean = false
)
