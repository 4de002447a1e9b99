package app.util2

/**
 * 徽章 DTO
 */
data class KidBadgeInfo(
    val id: String,
    val name: String,
    val emoji: String,
    val description: String,
    val category: String = "milestone"
)
