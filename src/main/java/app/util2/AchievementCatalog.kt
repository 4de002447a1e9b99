/*
 * Holds the fixed list of badges the achievement code can unlock, in the order they are shown.
 * Each entry has an id, a name, an emoji, a rule text and, for some entries, a group tag.
 */
package app.util2

/**
 * The badges AchievementEvaluator can unlock, in display order; ids match its unlockedBadgeIds.
 */
object AchievementCatalog {
    /**
     * The first-check-in and monthly badges pass no fifth argument, so they take KidBadgeInfo's
     * default group.
     */
    val badges: List<KidBadgeInfo> = listOf(
        KidBadgeInfo("first_checkin", "第一次", "\uD83C\uDF1F", "累计已完成记录 ≥ 1 条"),
        KidBadgeInfo("streak_3", "小坚持", "\uD83D\uDD25", "连续3天有已完成", "streak"),
        KidBadgeInfo("streak_7", "一周达人", "\u2B50", "连续7天有已完成", "streak"),
        KidBadgeInfo("streak_30", "月之星", "\uD83C\uDF19", "连续30天有已完成", "streak"),
        KidBadgeInfo("first_approved", "全勤月", "\uD83C\uDFC6", "本月全部任务均为已完成"),
        KidBadgeInfo("score_100", "积分新星", "\uD83D\uDC8E", "总积分 ≥ 100", "score"),
        KidBadgeInfo("score_500", "积分达人", "\uD83D\uDC51", "总积分 ≥ 500", "score"),
    )
}
