package com.norrano.zltx.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrano.zltx.data.local.KidDao
import com.norrano.zltx.data.local.KidMistakeEntity
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.data.local.KidRejectedLogEntity
import com.norrano.zltx.data.local.KidReplyEntity
import com.norrano.zltx.data.local.KidReviewLogEntity
import com.norrano.zltx.data.local.KidRewardEntity
import com.norrano.zltx.data.local.KidSubjectConfigEntity
import com.norrano.zltx.data.local.KidTaskEntity
import com.norrano.zltx.data.local.KidTaskTemplateEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.util2.ReportRepository

@HiltViewModel
class KidViewModel @Inject constructor(
    private val kidDao: KidDao,
    private val prefs: SharedPreferences
) : ViewModel() {

    val selectedChildId: StateFlow<Long>
    val tasks: StateFlow<List<KidTaskEntity>>
    private val _todayRecords: MutableStateFlow<List<KidRecordEntity>>
    val todayRecords: StateFlow<List<KidRecordEntity>>
    val motivationMessage: StateFlow<String>
    val pendingRecords: StateFlow<List<KidRecordEntity>>
    val rewards: StateFlow<List<KidRewardEntity>>
    val monthThemes: List<MonthTheme>
    val parentTasks: StateFlow<List<KidTaskEntity>>
    private val _templates: MutableStateFlow<List<KidTaskTemplateEntity>>
    val templates: StateFlow<List<KidTaskTemplateEntity>>
    val selectedCategory: StateFlow<String>
    val unreadReplyCount: StateFlow<Int>
    val weeklyReports: StateFlow<List<ReportRepository.WeeklySummary>>
    val scoreTrend: StateFlow<List<Pair<String, Int>>>
    val totalScore: StateFlow<Int>

    // ──────────────── 월 진행률 (이번 달 완료/전체) ────────────────
    suspend fun getMonthProgress(memberId: Long): Pair<Int, Int> {
        // The first seven characters of today's date string are the month key, and both counts use
        // the same key.
        val monthStr = getTodayDate().take(7)
        val completed = kidDao.getMonthApprovedCount(memberId, monthStr)
        val total = kidDao.getMonthTotalCount(memberId, monthStr)
        return Pair(completed, total)
    }

    // ──────────────── PIN 잠금 ────────────────
    fun getPinFailCount(): Int = prefs.getInt("pin_fail_count", 0)

    // 잠금 해제까지 남은 초 (올림), 잠겨 있지 않으면 0
    fun getPinLockRemainingSeconds(): Int {
        val remaining = prefs.getLong("pin_lock_until", 0L) - System.currentTimeMillis()
        // Integer division plus one rounds up, so 1500 ms left shows 2 seconds and an exact 2000
        // ms shows 3.
        return if (remaining > 0L) (remaining / 1000 + 1L).toInt() else 0
    }

    // 항상 빈 목록을 반환
    fun getRanking(): List<Pair<String, Int>> = emptyList()

    // ──────────────── 반려 기록 ────────────────
    fun getRejectLogsByTask(memberId: Long, taskId: Long): Flow<List<KidRejectedLogEntity>> {
        return kidDao.getLogsByTask(memberId, taskId)
    }

    fun getRejectedCount(memberId: Long, taskId: Long, onResult: (Int) -> Unit) {
        // The callback runs inside viewModelScope and is skipped if the ViewModel is cleared
        // before the count returns.
        viewModelScope.launch {
            val count = kidDao.countTotalByTask(memberId, taskId)
            onResult(count)
        }
    }

    fun getRepliesByRecord(recordId: Long): Flow<List<KidReplyEntity>> {
        return kidDao.getRepliesByRecord(recordId)
    }

    /**
     * Exposes the same injected DAO instance under another name.
     */
    val reportDao: KidDao
        get() = kidDao

    suspend fun getRestDaysCount(memberId: Long): Int {
        val monthStr = getTodayDate().take(7)
        return kidDao.getRestDaysCount(memberId, monthStr)
    }

    suspend fun getReviewLogsByMistakes(mistakeIds: List<Long>): List<KidReviewLogEntity> {
        // Returns early without querying the DAO when no ids are given.
        if (mistakeIds.isEmpty()) {
            return emptyList()
        }
        return kidDao.getReviewLogsByMistakes(mistakeIds)
    }

    // ──────────────── 보상 이력 (스코어 변동) ────────────────
    suspend fun getRewardHistory(memberId: Long): List<KidRecordEntity> {
        return kidDao.getRewardRecords(memberId)
    }

    // ──────────────── 스코어 통장 (획득 / 사용 / 잔액) ────────────────
    suspend fun getScoreBill(memberId: Long): Triple<Int, Int, Int> {
        val earned = kidDao.getTotalEarnedScore(memberId)
        val spent = kidDao.getTotalSpentScore(memberId)
        // Nothing clamps this, so the balance goes negative if spent exceeds earned.
        val balance = earned - spent
        return Triple(earned, spent, balance)
    }

    // ──────────────── 연속 달성 일수 ────────────────
    fun getStreakDays(memberId: Long, onResult: (Int) -> Unit) {
        viewModelScope.launch {
            // Passes the ISO form of LocalDate.now() rather than getTodayDate().
            val days = calculateStreakDays(memberId, LocalDate.now().toString())
            onResult(days)
        }
    }

    // 오늘 기록이 없으면 0
    fun getTaskStatus(taskId: Long): Int {
        // Reads the cached snapshot, so a status change shows up only after _todayRecords is
        // updated; with duplicate records the first one wins.
        val record = _todayRecords.value.firstOrNull { it.taskId == taskId }
        return record?.status ?: 0
    }

    fun getTemplatesForAge(age: Int): List<KidTaskTemplateEntity> {
        // Both bounds are inclusive, so an age equal to minAge or maxAge matches.
        return _templates.value.filter { it.minAge <= age && it.maxAge >= age }
    }

    // ──────────────── 오답 ────────────────
    fun getTodayPendingMistakes(memberId: Long): Flow<List<KidMistakeEntity>> {
        // Start of today in the device's time zone, in epoch milliseconds; only mistakes from that
        // instant on are queried.
        val startOfDay = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        return kidDao.getTodayPendingMistakes(memberId, startOfDay)
    }

    suspend fun hasFamily(): Boolean {
        return kidDao.countFamilies() > 0
    }

    fun insertMistake(mistake: KidMistakeEntity) {
        viewModelScope.launch {
            kidDao.insertMistake(mistake)
        }
    }

    fun insertSubjectConfig(config: KidSubjectConfigEntity) {
        viewModelScope.launch {
            kidDao.insertSubjectConfig(config)
        }
    }
}
