/*
 * Works out which badges in a fixed list a user has unlocked, using counts read from KidDao.
 * computeUnlockedBadges gathers the streak, the totals, today's count and the week's day count
 * first, then keeps each badge whose threshold is met. The two helper counters walk back day by
 * day from today and query getDayApprovedCount with ISO date strings.
 */
package app.util2

import com.norrano.zltx.data.local.KidDao
import java.time.LocalDate

object BadgeRules {

    /**
     * filter keeps this order in the result, and each id must match a when branch, or the badge
     * falls to else and never unlocks.
     */
    val badges = listOf(
        KidBadge("first_checkin", "第一次", "\uD83C\uDF1F", "完成首次打卡"),
        KidBadge("streak_3", "小坚持", "\uD83D\uDD25", "连续打卡3天"),
        KidBadge("streak_7", "一周达人", "\u2B50", "连续打卡7天"),
        KidBadge("streak_30", "月之星", "\uD83C\uDF19", "连续打卡30天"),
        KidBadge("total_50", "勤劳小蜜蜂", "\uD83D\uDC1D", "累计完成50项任务"),
        KidBadge("total_100", "超级能手", "\uD83D\uDCAA", "累计完成100项任务"),
        KidBadge("score_50", "积分新星", "\uD83D\uDC8E", "累计获得50积分"),
        KidBadge("score_200", "积分达人", "\uD83D\uDC51", "累计获得200积分"),
        KidBadge("all_done", "全勤小达人", "\uD83D\uDCCB", "单日完成全部任务"),
        KidBadge("week_all", "周冠军", "\uD83C\uDFC6", "一周内每天完成全部任务"),
        KidBadge("comeback_knight", "持续进步", "\uD83E\uDD47", "累计收到5条家长反馈"),
        KidBadge("persistent", "精益求精", "\uD83C\uDFC5", "累计收到20条家长反馈"),
        KidBadge("smart_learner", "认真之星", "\u2728", "连续7天收到反馈≤2条"),
    )

    suspend fun computeUnlockedBadges(dao: KidDao, userId: Long): List<KidBadge> {
        val streak = countStreakDays(dao, userId)
        val totalApproved = dao.getTotalApprovedCount(userId)
        val totalScore = dao.getTotalScore(userId)
        val todayCount = dao.getDayApprovedCount(userId, LocalDate.now().toString())
        val weekDays = countWeekApprovedDays(dao, userId)

        return badges.filter { badge ->
            // Reply counts are queried for every badge
            val parentReplies = dao.countParentReplies(userId)
            val sevenDaysAgo = LocalDate.now().minusDays(7).toString()
            val recentReplies = dao.countRecentParentReplies(userId, sevenDaysAgo)
            // all_done uses maxOf(1, ...), so with zero active tasks it still needs one approval
            // today; week_all only needs five of the last seven days to have any approval.
            when (badge.badgeId) {
                "first_checkin" -> totalApproved >= 1
                "streak_3" -> streak >= 3
                "streak_7" -> streak >= 7
                "streak_30" -> streak >= 30
                "total_50" -> totalApproved >= 50
                "total_100" -> totalApproved >= 100
                "score_50" -> totalScore >= 50
                "score_200" -> totalScore >= 200
                "all_done" -> todayCount >= maxOf(1, dao.getActiveTaskCount(userId))
                "week_all" -> weekDays >= 5
                "comeback_knight" -> parentReplies >= 5
                "persistent" -> parentReplies >= 20
                "smart_learner" -> {
                    // smart_learner needs a streak of at least 7 before the recent reply count
                    // matters.
                    if (streak < 7) false
                    else {
                        recentReplies <= 2
                    }
                }
                else -> false
            }
        }
    }

    suspend fun countStreakDays(dao: KidDao, userId: Long): Int {
        var streak = 0
        var date = LocalDate.now()
        // An empty today is skipped, so with approvals on the two days before today but none
        // today, i=0 passes, i=1 and i=2 give 2, and i=3 breaks; the streak is capped at 365.
        for (i in 0 until 365) {
            val checkDate = date.minusDays(i.toLong()).toString()
            val count = dao.getDayApprovedCount(userId, checkDate)
            if (count > 0) {
                streak++
            } else if (i > 0) {
                break // break streak on first empty day (skip today if no checkins yet)
            }
        }
        return streak
    }

    suspend fun countWeekApprovedDays(dao: KidDao, userId: Long): Int {
        var count = 0
        var date = LocalDate.now()
        // Days need not be consecutive, so the result is between 0 and 7.
        for (i in 0 until 7) {
            val checkDate = date.minusDays(i.toLong()).toString()
            val dayCount = dao.getDayApprovedCount(userId, checkDate)
            if (dayCount > 0) count++
        }
        return count
    }
}
