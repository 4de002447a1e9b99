/*
 * Holds the ids, optional swap name and note that describe one conflict, compared by value.
 */
package app.ui.screens

data class ConflictData(
    val memberId: Long,
    val shiftId: Long,
    val swapWithName: String?,
    val note: String,
    val existingRecordId: Long
)
