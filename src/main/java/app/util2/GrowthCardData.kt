package app.util2

/**
 * 成长卡片数据 DTO
 */
data class GrowthCardData(
    val childName: String = "",
    val month: String = "",
    val daysCompleted: Int = 0,
    val totalDays: Int = 30,
    val homeworkAccuracy: Int = 0,
    val badgeCount: Int = 0,
    val replyCount: Int = 0,
    val streakDays: Int = 0,
    val totalScore: Int = 0
)
