package com.norrano.zltx.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.BadgeRules
import com.norrano.zltx.data.local.KidDao
import com.norrano.zltx.data.local.KidFamilyEntity
import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.data.local.KidReplyEntity
import com.norrano.zltx.data.local.KidTaskTemplateEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class KidViewModel @Inject constructor(
    private val kidDao: KidDao,
) : ViewModel() {

    private val _currentFamily = MutableStateFlow<KidFamilyEntity?>(null)
    private val _members = MutableStateFlow<List<KidMemberEntity>>(emptyList())
    private val _templates = MutableStateFlow<List<KidTaskTemplateEntity>>(emptyList())
    private val _pendingRecords = MutableStateFlow<List<KidRecordEntity>>(emptyList())
    private val _unreadReplyCount = MutableStateFlow(0)


    fun addCustomTemplate(name: String, icon: String, score: Int, timeSlot: String, category: String) {
        viewModelScope.launch {
            // The new template goes after the highest orderIndex in its own category, and an empty
            // category starts at 1. This reads the in-memory list, not the database.
            val maxOrder = _templates.value.filter { it.category == category }.maxOfOrNull { it.orderIndex } ?: 0
            kidDao.insertTemplate(KidTaskTemplateEntity(
                name = name, icon = icon, defaultScore = score, timeSlot = timeSlot,
                category = category, orderIndex = maxOrder + 1,
                isSystem = false,
                isEnabled = true,
            ))
        }
    }

    /** 家长回复记录 */
    fun addReply(recordId: Long, content: String) {
        viewModelScope.launch {
            // Without a current family or an admin member, the reply is dropped and the caller
            // gets no error.
            val family = _currentFamily.value ?: return@launch
            val admin = _members.value.find { it.isAdmin } ?: return@launch
            kidDao.insertReply(KidReplyEntity(
                familyId = family.id, recordId = recordId,
                senderId = admin.id, content = content,
                createdAt = System.currentTimeMillis(),
            ))
            // Counted only after the insert has returned.
            _unreadReplyCount.value++
        }
    }

    /** 申诉记录 */
    fun appealRecord(recordId: Long) {
        viewModelScope.launch {
            val record = kidDao.getRecordById(recordId) ?: return@launch
            kidDao.updateRecord(record.copy(
                state = 1,
                updatedAt = System.currentTimeMillis(),
            ))
        }
    }

    /** 家长批准记录并计算得分 */
    fun approveRecord(recordId: Long, quality: Int) {
        viewModelScope.launch {
            val record = kidDao.getRecordById(recordId) ?: return@launch
            val task = kidDao.getTask(record.taskId) ?: return@launch
            // 连续天数奖励
            val streakDays = calculateStreakDays(record.memberId, record.date)
            // Any quality other than 1, 2 or 3 scores the same as 2.
            val effortMul = when (quality) { 3 -> 1.5; 2 -> 1.0; 1 -> 0.5; else -> 1.0 }
            // Thresholds are checked from the highest down, so a 30-day streak gets 3.0, not 2.0.
            val streakMul = when { streakDays >= 30 -> 3.0; streakDays >= 7 -> 2.0; streakDays >= 3 -> 1.5; else -> 1.0 }
            // Truncates toward zero. Score 5 with quality 1 and a 3-day streak gives 5 * 0.5 * 1.5
            // = 3.75, stored as 3.
            val actualScore = (task.score * effortMul * streakMul).toInt()
            kidDao.updateRecord(record.copy(
                approvedAt = System.currentTimeMillis(),
                approvedEffort = quality,
                approvedScore = actualScore,
                state = 2,
                updatedAt = System.currentTimeMillis(),
            ))
            // Runs after the record update so the recalculated score includes this approval.
            refreshScore(record.memberId)
            // 检查成就
            BadgeRules.computeUnlockedBadges(kidDao, record.memberId)
        }
    }

    /** 家长批准记录（带表情评语） */
    fun approveRecordWithReaction(recordId: Long, reaction: String) {
        viewModelScope.launch {
            val record = kidDao.getRecordById(recordId) ?: return@launch
            kidDao.updateRecord(record.copy(
                approvedAt = System.currentTimeMillis(),
                emojiReaction = reaction,
                state = 2,
                updatedAt = System.currentTimeMillis(),
            ))
            _pendingRecords.value = _pendingRecords.value.filter { it.id != recordId }
            refreshScore(record.memberId)
        }
    }
}
