package com.norrano.zltx.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrano.zltx.data.local.KidDao
import com.norrano.zltx.data.local.KidFamilyEntity
import com.norrano.zltx.data.local.KidRejectedLogEntity
import com.norrano.zltx.data.local.KidReviewLogEntity
import com.norrano.zltx.data.local.KidSavingsEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.util2.VoiceRecorder

@HiltViewModel
class KidViewModel @Inject constructor(
    private val kidDao: KidDao,
    private val prefs: SharedPreferences
) : ViewModel() {

    private val _refreshTrigger = MutableStateFlow(System.currentTimeMillis())
    private val _unreadReplyCount = MutableStateFlow(0)
    val unreadReplyCount: StateFlow<Int> = _unreadReplyCount

    private var _lastRefreshDate = LocalDate.now()

    private val _currentFamily = MutableStateFlow<KidFamilyEntity?>(null)

    fun observeActiveSavings(memberId: Long): Flow<KidSavingsEntity?> {
        return kidDao.observeActiveSavings(memberId)
    }

    fun playRandomVoice(familyId: Long, context: Context) {
        viewModelScope.launch {
            // When the family has no voice message, nothing is played.
            val voice = kidDao.getRandomVoiceMessage(familyId) ?: return@launch
            VoiceRecorder.playVoice(context, voice.filePath)
        }
    }

    fun reactivateMistake(id: Long) {
        viewModelScope.launch {
            // Reactivating resets the streak and review count to 0 and clears masteredAt, so
            // mastery has to be earned again from scratch.
            kidDao.updateMistakeReviewStatus(id, "pending", 0, 0, null, System.currentTimeMillis())
        }
    }

    fun refreshIfDayChanged() {
        val today = LocalDate.now()
        // This fires only on a calendar-day change since construction or the last refresh. A fresh
        // timestamp differs from the previous value, so the StateFlow emits again.
        if (today != _lastRefreshDate) {
            _lastRefreshDate = today
            _refreshTrigger.value = System.currentTimeMillis()
        }
    }

    fun refreshScoreFromPage(memberId: Long) { refreshScore(memberId) }

    fun refreshUnreadCount(memberId: Long) {
        viewModelScope.launch {
            _unreadReplyCount.value = kidDao.getUnreadReplyCount(memberId)
        }
    }

    /**
     * This sets the same status as rejectRecordWithReason but writes no rejected-log entry.
     */
    fun rejectRecord(recordId: Long) {
        viewModelScope.launch {
            val record = kidDao.getRecordById(recordId) ?: return@launch
            kidDao.updateRecord(record.copy(status = 3, updatedAt = System.currentTimeMillis()))
        }
    }

    fun rejectRecordWithReason(recordId: Long, reason: String) {
        viewModelScope.launch {
            val record = kidDao.getRecordById(recordId) ?: return@launch
            // If no family is loaded, this returns before touching the record. The status change
            // is never written without its rejected-log entry.
            val family = _currentFamily.value ?: return@launch
            kidDao.updateRecord(record.copy(status = 3, updatedAt = System.currentTimeMillis()))
            kidDao.insertRejectedLog(KidRejectedLogEntity(
                familyId = family.id,
                memberId = record.memberId,
                taskId = record.taskId,
                recordId = recordId,
                date = record.date,
                reason = reason
            ))
        }
    }

    fun renameSubject(memberId: Long, oldName: String, newName: String) {
        viewModelScope.launch {
            kidDao.renameMistakesSubject(memberId, oldName, newName)
            kidDao.renameSubjectConfig(memberId, oldName, newName)
        }
    }

    // ═══════════════════ 家长 PIN ═══════════════════

    fun resetParentPin() {
        // The fail count and lock time are cleared along with the PIN, so a newly set PIN starts
        // unlocked.
        prefs.edit()
            .remove("kid_parent_pin")
            .remove("pin_fail_count")
            .remove("pin_lock_until")
            .apply()
    }

    // ═══════════════════ 撤回模板修改 ═══════════════════

    fun restoreTemplate(id: Long) {
        viewModelScope.launch {
            kidDao.restoreTemplate(id)
        }
    }

    // ═══════════════════ 错题复习 ═══════════════════

    fun reviewMistake(id: Long, isCorrect: Boolean) {
        viewModelScope.launch {
            val mistake = kidDao.getMistakeById(id) ?: return@launch
            // A wrong answer resets the streak to 0. Three correct answers in a row mark the
            // mistake mastered: a streak of 2 plus a correct answer gives 3, so the status becomes
            // "mastered" and masteredAt is stamped. Otherwise masteredAt is written as null.
            val newStreak = if (isCorrect) mistake.correctStreak + 1 else 0
            val newStatus = when {
                isCorrect && newStreak >= 3 -> "mastered"
                else -> "pending"
            }
            kidDao.updateMistakeReviewStatus(
                id = id,
                status = newStatus,
                streak = newStreak,
                count = mistake.reviewCount + 1,
                masteredAt = if (newStatus == "mastered") System.currentTimeMillis() else null,
                updatedAt = System.currentTimeMillis()
            )
            // 记录复习日志
            kidDao.insertReviewLog(KidReviewLogEntity(
                familyId = mistake.familyId,
                mistakeId = id,
                isCorrect = isCorrect
            ))
        }
    }
}
