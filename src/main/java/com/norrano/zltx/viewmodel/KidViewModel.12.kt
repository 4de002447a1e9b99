package com.norrano.zltx.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrano.zltx.data.local.KidDao
import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.data.local.KidMistakeEntity
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.data.local.KidSubjectConfigEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.util2.GrowthCardData
import app.util2.ReportRepository

@HiltViewModel
class KidViewModel @Inject constructor(
    private val kidDao: KidDao,
    @ApplicationContext context: Context,
) : ViewModel() {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("kid_planner", Context.MODE_PRIVATE)

    /** 即时奖励 */
    fun instantReward(childId: Long, reason: String, score: Int) {
        viewModelScope.launch {
            kidDao.insertRecord(
                KidRecordEntity(
                    familyId = 0L,
                    memberId = childId, date = getTodayDate(),
                    type = 2,
                    rewardPoints = score,
                    reason = "⚡即时奖励：$reason",
                    approvedAt = System.currentTimeMillis(),
                )
            )
        }
    }

    // === 状态 ===
    val isKidHomeReady: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Reads as enabled until a false value is stored.
     */
    fun isDailyReportEnabled(): Boolean = prefs.getBoolean("daily_report_enabled", true)

    val isInitialized: Boolean
        get() = prefs.getBoolean("kid_initialized", false)

    val isKidModeActive: Boolean
        get() = prefs.getBoolean("kid_mode_active", false)

    /** PIN 是否已锁定 */
    fun isPinLocked(): Boolean {
        val lockedUntil = prefs.getLong("pin_lock_until", 0)
        // An unset value reads as 0, so the PIN counts as unlocked until a future timestamp is
        // stored.
        return System.currentTimeMillis() < lockedUntil
    }

    // === 家庭码 ===

    /** 家里人通过家庭码加入时，自动创建 offline 成员 */
    fun joinFamily(code: String, name: String, age: Int, roleLabel: String, isParent: Boolean, onResult: (ok: Boolean, msg: String) -> Unit) {
        viewModelScope.launch {
            // 离线模式：不需要网络，直接生成本地孩子 ID
            val kidId = "local_${java.util.UUID.randomUUID()}"
            val newMember = KidMemberEntity(
                userId = kidId,
                familyId = "local_family_$code",
                roleLabel = roleLabel,
                name = name,
                gender = 0,
                isParent = isParent,
                defaultAlbum = "mybook",
                targetGradeTotal = if (isParent) 200 else 80,
            )
            addMember(newMember)
            onResult(true, "加入成功")
        }
    }

    // === 错题 ===

    /** 所有错题 */
    fun loadAllMistakes(memberId: Long): Flow<List<KidMistakeEntity>> {
        return kidDao.getAllMistakes(memberId)
    }

    fun loadPendingMistakes(memberId: Long): Flow<List<KidMistakeEntity>> {
        return kidDao.getMistakesByStatus(memberId, "pending")
    }

    /** 按日期范围过滤错题 */
    fun loadMistakesByDateRange(memberId: Long, startTime: Long, endTime: Long): Flow<List<KidMistakeEntity>> =
        kidDao.getMistakesByDateRange(memberId, startTime, endTime)

    // === 记录 ===

    fun loadRecordsLast7Days(memberId: Long): Flow<List<KidRecordEntity>> {
        val today = java.time.LocalDate.now().toString()
        // ISO yyyy-MM-dd strings from LocalDate.
        val sevenDaysAgo = java.time.LocalDate.now().minusDays(7).toString()
        return kidDao.getRecordsByDateRange(memberId, sevenDaysAgo, today)
    }

    // === 科目配置 ===

    fun loadSubjectConfigs(memberId: Long): Flow<List<KidSubjectConfigEntity>> {
        return kidDao.getSubjectConfigs(memberId)
    }

    // === 报告 ===

    private val _dailyReports = MutableStateFlow<List<ReportRepository.DailyReport>>(emptyList())

    private val _homeworkTrend = MutableStateFlow<List<Pair<String, Int>>>(emptyList())

    private val _scoreTrend = MutableStateFlow<List<Pair<String, Int>>>(emptyList())

    fun loadDailyReport(memberId: Long) {
        viewModelScope.launch {
            val now = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA)
                .format(java.util.Date())
            val weekAgo = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA)
                .format(java.util.Date(System.currentTimeMillis() - 6 * 86400000))
            _dailyReports.value = ReportRepository.loadDailyReports(kidDao, memberId, weekAgo, now)
        }
    }

    fun loadMonthlyReport(memberId: Long) {
        viewModelScope.launch {
            _homeworkTrend.value = ReportRepository.countMistakesByDay(kidDao, memberId, 30)
            _scoreTrend.value = ReportRepository.sumScoresByDay(kidDao, memberId, 30)
        }
    }

    fun loadGrowthCardData(memberId: Long, callback: (GrowthCardData) -> Unit) {
        viewModelScope.launch {
            val member = kidDao.getMember(memberId)
            val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(java.util.Date())
            // The first seven characters of the yyyy-MM-dd string hold both year and month, which
            // scopes the month counts.
            val year = today.substring(0, 7)
            val monthApproved = kidDao.getMonthApprovedCount(memberId, year)
            val monthTotal = kidDao.getMonthTotalCount(memberId, year)
            val totalScore = kidDao.getTotalScore(memberId)
            val streakDays = calculateStreakDays(memberId, today)
            // Streaks of 3, 7 and 30 days earn 1, 2 and 3 badges; anything shorter earns none.
            val badges = when {
                streakDays >= 30 -> 3
                streakDays >= 7 -> 2
                streakDays >= 3 -> 1
                else -> 0
            }
            // 正确率：本月每道错题扣 3 分，最低为 0
            val ym = try { java.time.YearMonth.parse(year) } catch (_: Exception) { null }
            val dateFrom = ym?.atDay(1)?.atStartOfDay(java.time.ZoneId.systemDefault())?.toInstant()?.toEpochMilli() ?: 0L
            // Last millisecond before the next month starts, so the range is the whole month in
            // the device time zone. If parsing fails, both bounds fall back to 0.
            val dateTo = ym?.plusMonths(1)?.atDay(1)?.atStartOfDay(java.time.ZoneId.systemDefault())?.toInstant()?.toEpochMilli()?.minus(1) ?: 0L
            // Takes only the first value the flow emits, as a one-off snapshot; no emission counts
            // as no mistakes.
            val allMonthMistakes = kidDao.getMistakesByDateRange(memberId, dateFrom, dateTo).firstOrNull() ?: emptyList()
            val corrections = allMonthMistakes.size
            // Five mistakes this month give 85; thirty-four or more give 0.
            val accuracyRate = if (corrections == 0) 100 else maxOf(0, 100 - corrections * 3)

            val unreadReplies = kidDao.getUnreadReplyCount(memberId)
            callback(GrowthCardData(
                childName = member?.name ?: "宝贝",
                month = today.substring(5, 7) + "月",
                totalWork = monthTotal.coerceAtLeast(monthApproved),
                completed = monthApproved,
                accuracy = accuracyRate,
                badges = badges,
                unreadReplies = unreadReplies,
                streakDays = streakDays,
                totalPoints = totalScore,
            ))
        }
    }

}
