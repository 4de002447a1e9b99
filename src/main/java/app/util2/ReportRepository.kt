/*
 * Builds per-day and per-week report figures for one user from the task records and mistake
 * entries that KidDao returns, reading only the first value each query flow emits.
 * loadDailyReports walks each calendar day between two yyyy-MM-dd strings and makes one
 * DailyReport per day. loadWeeklySummaries calls it once per past Monday-based week and adds up
 * the days. countMistakesByDay and sumScoresByDay return one (date, value) pair per day ending
 * today, with zero where nothing matched. No state is shared between calls, since each call makes
 * its own formatter and calendar.
 */
package app.util2

import com.norrano.zltx.data.local.KidDao
import com.norrano.zltx.data.local.KidMistakeEntity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first

/**
 * 报告数据仓库——按日/周聚合记录、错题、评分
 */
object ReportRepository {

    // ── 日报数据 ────────────────────────────────────────────────────

    data class DailyReport(
        val date: String,
        val completedCount: Int,    // 已完成任务数
        val totalCount: Int,        // 总任务数
        val totalScore: Int,        // 总得分
        val homeworkErrorCount: Int = 0,
        val homeworkCorrectCount: Int = 0,
        val moodAvg: Float          // 平均心情
    )

    // ── Weekly Data ─────────────────────────────────────────────────

    data class WeeklySummary(
        val weekLabel: String,
        val dailyReports: List<DailyReport>,
        val totalCompleted: Int,
        val totalTasks: Int,
        val totalScore: Int,
        val avgMood: Float,
        val totalHomeworkErrors: Int = 0
    )

    /** 加载日期范围内的日报数据 */
    suspend fun loadDailyReports(
        dao: KidDao,
        userId: Long,
        startDate: String,
        endDate: String
    ): List<DailyReport> {
        /**
         * first() takes a single snapshot of the query result, so later database changes do not
         * reach this report.
         */
        val records = dao.getRecordsByDateRange(userId, startDate, endDate).first()

        // Group by date
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val cal = Calendar.getInstance()
        val start = sdf.parse(startDate) ?: return emptyList()
        val end = sdf.parse(endDate) ?: return emptyList()
        val reports = mutableListOf<DailyReport>()
        cal.time = start

        /**
         * The end day is included, so 2024-01-01 to 2024-01-03 gives three reports, and an end
         * before the start gives none. A day with no records still gets a report full of zeros.
         */
        while (!cal.time.after(end)) {
            val dateStr = sdf.format(cal.time)
            val dayRecords = records.filter { it.date == dateStr }
            // Status 2 marks a completed record, and only those add to the completed count and the
            // score, while the total counts every record of the day.
            val completed = dayRecords.count { it.status == 2 }
            val total = dayRecords.size
            val score = dayRecords.filter { it.status == 2 }.sumOf { it.score }
            // Moods of zero or below are left out of both the sum and the count, so moods 4, 0 and
            // 2 average to 3.
            val moodSum = dayRecords.filter { it.mood > 0 }.sumOf { it.mood }
            val moodCount = dayRecords.count { it.mood > 0 }

            reports.add(DailyReport(
                date = dateStr,
                completedCount = completed,
                totalCount = total,
                totalScore = score,
                moodAvg = if (moodCount > 0) moodSum.toFloat() / moodCount else 0f
            ))
            cal.add(Calendar.DATE, 1)
        }
        return reports
    }

    /** 加载周报数据 */
    suspend fun loadWeeklySummaries(
        dao: KidDao,
        userId: Long,
        weeks: Int
    ): List<WeeklySummary> {
        val summaries = mutableListOf<WeeklySummary>()
        val cal = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

        for (w in 0 until weeks) {
            // The calendar goes back to now on each pass, so each week is measured from today.
            // Since w + 1 weeks are subtracted, w = 0 is last week and the current week is never
            // included.
            cal.time = Date()
            cal.add(Calendar.WEEK_OF_YEAR, -(w + 1))
            // Which Monday this picks depends on the first day of the week in the default locale's
            // calendar.
            cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            val weekStart = sdf.format(cal.time)
            // Week end is six days after Monday
            cal.add(Calendar.DAY_OF_WEEK, 6)
            val weekEnd = sdf.format(cal.time)

            val daily = loadDailyReports(dao, userId, weekStart, weekEnd)
            // The week number is read after the calendar has moved to the week's last day, and the
            // label is that bare number.
            val weekNum = cal.get(Calendar.WEEK_OF_YEAR)
            summaries.add(WeeklySummary(
                weekLabel = "${weekNum}",
                dailyReports = daily,
                totalCompleted = daily.sumOf { it.completedCount },
                totalTasks = daily.sumOf { it.totalCount },
                totalScore = daily.sumOf { it.totalScore },
                avgMood = daily.filter { it.moodAvg > 0 }.let {
                    // Days with a positive average are averaged with equal weight whatever their
                    // record counts, so daily averages 4.0 and 2.0 with the other days at 0 give
                    // 3.0.
                    if (it.isNotEmpty()) it.sumOf { d -> d.moodAvg.toDouble() }.toFloat() / it.size else 0f
                }
            ))
        }
        return summaries.toList()
    }

    /** 错题按日统计 */
    suspend fun countMistakesByDay(
        dao: KidDao, userId: Long, days: Int
    ): List<Pair<String, Int>> {
        val cal = Calendar.getInstance()
        // The range starts exactly days × 24 hours before now, not at midnight.
        cal.add(Calendar.DATE, -days)
        val startTs = cal.timeInMillis
        val endTs = System.currentTimeMillis()
        val mistakes = dao.getMistakesByDateRange(userId, startTs, endTs).first()

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val countMap = mutableMapOf<String, MutableList<KidMistakeEntity>>()
        mistakes.forEach { m ->
            val dateStr = sdf.format(Date(m.createdAt))
            // Each mistake is put in the bucket for the local date of its createdAt timestamp.
            countMap.getOrPut(dateStr) { mutableListOf() }.add(m)
        }

        val result = mutableListOf<Pair<String, Int>>()
        val cal2 = Calendar.getInstance()
        cal2.time = Date()
        // Starting at days − 1 days back gives exactly days entries ending today. For example,
        // days = 7 covers today and the six dates before it.
        cal2.add(Calendar.DATE, -days + 1)
        for (i in 0 until days) {
            val dateStr = sdf.format(cal2.time)
            result.add(dateStr to (countMap[dateStr]?.size ?: 0))
            cal2.add(Calendar.DATE, 1)
        }
        return result
    }

    /** 计算积分趋势 */
    suspend fun sumScoresByDay(
        dao: KidDao, userId: Long, days: Int
    ): List<Pair<String, Int>> {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        // The query starts one date earlier than the first date listed below, so that day's
        // records are fetched but never output.
        val todayStr = sdf.format(Date().time - days * 86400000L)
        val todayStrE = sdf.format(Date())
        val records = dao.getRecordsByDateRange(userId, todayStr, todayStrE).first()

        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, -days + 1)
        val result = mutableListOf<Pair<String, Int>>()
        // Only completed records are summed, grouped by their date string, and a date missing from
        // the map counts as 0.
        val dayScores = records.filter { it.status == 2 }.groupBy { it.date }

        for (i in 0 until days) {
            val dateStr = sdf.format(cal.time)
            val daySum = dayScores[dateStr]?.sumOf { it.score } ?: 0
            result.add(dateStr to daySum)
            cal.add(Calendar.DATE, 1)
        }
        return result
    }
}
