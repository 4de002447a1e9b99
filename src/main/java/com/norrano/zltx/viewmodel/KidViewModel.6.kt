package com.norrano.zltx.viewmodel

import app.util2.AchievementCatalog
import app.util2.AchievementEvaluator
import app.util2.KidBadgeInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrano.zltx.data.local.KidDao
import com.norrano.zltx.data.local.KidRecordEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class KidViewModel @Inject constructor(
    private val kidDao: KidDao,
) : ViewModel() {

    private val _selectedChildId = MutableStateFlow<Long?>(null)
    private val _pendingRecords = MutableStateFlow<List<KidRecordEntity>>(emptyList())
    private val _achievements = MutableStateFlow<List<KidBadgeInfo>>(emptyList())

    // ===== 보상 교환 =====

    /** 보상 교환 승인: 교환 횟수 증가 후 기록을 승인 상태로 갱신 */
    fun approveRewardRedemption(rewardId: Long, recordId: Long, reaction: String) {
        viewModelScope.launch {
            kidDao.incrementRedeemedCount(rewardId)
            // The redeemed count has already been raised before this lookup, even when the record
            // is not found.
            val record = kidDao.getRecordById(recordId) ?: return@launch
            // 보상 기록을 '승인됨'(2)으로 표시
            kidDao.updateRecord(
                record.copy(
                    approvalStatus = 2,
                    parentReaction = reaction,
                    approvedAt     = System.currentTimeMillis(),
                    updatedAt      = System.currentTimeMillis()
                )
            )
            // 대기 목록에서 제거
            _pendingRecords.value = _pendingRecords.value.filter { r -> r.id != recordId }
            refreshScore(record.memberId)
        }
    }

    /**
     * 자녀가 놓친 미션을 스스로 소급 체크인 (전날만 허용)
     */
    fun catchUpCheckIn(taskId: Long, targetDate: String) {
        // The child is read before launching; with none selected nothing is recorded.
        val childId = _selectedChildId.value ?: return
        // An existing record for this task, child and date ends here, so catching up never adds a
        // second record.
        viewModelScope.launch {
            // 이미 기록 있으면 패스
            if (kidDao.getRecord(taskId, childId, targetDate) != null) return@launch
            val task = kidDao.getTask(taskId) ?: return@launch

            // 소급 허용 날짜 검증: 전날(1일 전)까지만
            val daysAgo = try {
                // LocalDate.parse expects ISO yyyy-MM-dd; an unparseable string becomes 99 days,
                // which the check below rejects.
                val target = java.time.LocalDate.parse(targetDate)
                // Yesterday gives 1 and is allowed, today gives 0, and two days back gives 2 and
                // is rejected.
                java.time.temporal.ChronoUnit.DAYS.between(target, java.time.LocalDate.now())
            } catch (_: Exception) { 99L }
            // 2일 이상 차이나면 거부 (0일=오늘, 1일=어제)
            if (daysAgo > 1) return@launch

            val record = KidRecordEntity(
                taskId         = taskId,
                memberId       = childId,
                recordDate     = targetDate,
                approvalStatus = 1,
                resolvedScore  = task.score,
            )
            kidDao.insertRecord(record)
        }
    }

    /** 부모 PIN 변경 (기존 PIN 검증 후 변경) */
    fun changeParentPin(oldPin: String, newPin: String): Boolean {
        // The new PIN is set only when the old one verifies; otherwise nothing changes.
        if (!verifyParentPin(oldPin)) return false
        setParentPin(newPin)
        return true
    }

    // ===== 배지 계산 =====

    fun checkAndUpdateAchievements(memberId: Long) {
        viewModelScope.launch {
            // The list keeps catalog order and holds only unlocked badges.
            val result = AchievementEvaluator.evaluateUnlockedBadges(kidDao, memberId)
            // 해금된 배지만 목록에 반영
            _achievements.value = AchievementCatalog.badges.filter { it.badgeId in result.unlockedBadgeIds }
        }
    }

}
