/*
 * Works out which badge ids a user currently qualifies for from DAO counts of approved records,
 * per-day approvals and total score. evaluateUnlockedBadges runs the checks in a fixed order and
 * calls countStreakDays with today's date. Each call creates its own formatter, so no state is
 * shared between calls.
 */
package app.util2

import com.norrano.zltx.data.local.KidDao
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 成就评估器 —— 根据积分记录和评分记录动态计算解锁的勋章。
 *
 * 评估规则：
 * - first_checkin:   累计已完成记录 ≥ 1 条 → 解锁
 * - streak_3:        连续3天有已完成（最近的连续段）
 * - streak_7:        连续7天有已完成
 * - streak_30:       连续30天有已完成
 * - first_approved:  本月全部任务均为 "已完成"
 * - score_100:       总积分 ≥ 100
 * - score_500:       总积分 ≥ 500
 */
object AchievementEvaluator {

    /**
     * totalEarned is always the size of unlockedBadgeIds.
     */
    data class AchievementResult(
        val unlockedBadgeIds: List<String>,
        val totalEarned: Int
    )

    /**
     * 计算连续天数：从 startDate 往回数（最多 365 天），数到没有记录的那天为止；
     * startDate 无法解析时返回 0
     */
    suspend fun countStreakDays(
        dao: KidDao,
        userId: Long,
        startDate: String
    ): Int {
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val date = df.parse(startDate) ?: return 0
        val cal = Calendar.getInstance().apply { time = date }
        var streak = 0
        /**
         * Counting stops at the first day with zero approvals, so a day without approvals on
         * startDate gives 0 even if earlier days had some. For example, approvals on startDate and
         * the two days before it, but none three days back, give 3. The result never exceeds 365.
         */
        for (i in 0 until 365) {
            val dateStr = df.format(cal.time)
            val approved = dao.getDayApprovedCount(userId, dateStr)
            if (approved > 0) {
                streak++
                cal.add(Calendar.DAY_OF_MONTH, -1)
            } else break
        }
        return streak
    }

    /**
     * 评估所有勋章，返回当前满足条件的勋章列表
     */
    suspend fun evaluateUnlockedBadges(
        dao: KidDao,
        userId: Long
    ): AchievementResult {
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val today = df.format(Date())
        // The first seven characters are the yyyy-MM prefix passed to both month queries.
        val curMonth = today.substring(0, 7)

        val unlocked = mutableListOf<String>()

        // 1. 首次完成 —— 总完成记录 ≥ 1 条
        if (dao.getTotalApprovedCount(userId) >= 1) unlocked.add("first_checkin")

        // 2. 连续完成 —— 用已完成记录算连续天数
        val streak = countStreakDays(dao, userId, today)
        // The thresholds stack, so a streak of 7 adds both streak_3 and streak_7.
        if (streak >= 3) unlocked.add("streak_3")
        if (streak >= 7) unlocked.add("streak_7")
        if (streak >= 30) unlocked.add("streak_30")

        // 3. 累计积分
        val totalScore = dao.getTotalScore(userId)
        if (totalScore >= 100) unlocked.add("score_100")
        if (totalScore >= 500) unlocked.add("score_500")

        // 4. 本月全部评分 "已完成"
        val monthApproved = dao.getMonthApprovedCount(userId, curMonth)
        val monthTotal = dao.getMonthTotalCount(userId, curMonth)
        // The monthTotal > 0 check stops a month with no records from unlocking via 0 == 0.
        if (monthTotal > 0 && monthApproved == monthTotal) unlocked.add("first_approved")

        return AchievementResult(unlocked.toList(), unlocked.size)
    }
}
