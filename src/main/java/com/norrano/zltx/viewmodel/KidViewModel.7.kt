package com.norrano.zltx.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrano.zltx.data.local.KidDao
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.data.local.KidTaskEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

// This file holds one section of the KidViewModel class: the check-in flow,
// the return guidance check and the creation of default tasks. Members used
// here but declared in other sections:
//   fun getTodayDate(): String
//   private fun refreshScore(memberId: Long)
//   fun getDefaultTemplates(age: Int): List<Triple<String, String, Int>>
@HiltViewModel
class KidViewModel @Inject constructor(private val kidDao: KidDao) : ViewModel() {

    // ===== 每日打卡 =====
    fun checkIn(taskId: Long, mood: Int, note: String, photoPath: String?) {
        // With no child selected, nothing is recorded.
        val memberId = _selectedChildId.value ?: return
        viewModelScope.launch {
            val existing = kidDao.getRecord(taskId, memberId, getTodayDate())

            if (existing == null) {
                // A taskId of 0 means no task was picked, so a placeholder task worth 0 points is
                // created to hold the record. The early return skips the full-attendance check and
                // refreshScore.
                if (taskId == 0L) {
                    val family = _currentFamily.value ?: return@launch
                    val uncategorizedTaskId = kidDao.insertTask(KidTaskEntity(
                        familyId = family.id, memberId = memberId,
                        name = "💌", iconId = "💌", score = 0, timeSlot = "",
                        sortOrder = 999, isDeleted = false
                    ))
                    kidDao.insertRecord(KidRecordEntity(
                        taskId = uncategorizedTaskId, memberId = memberId, date = getTodayDate(),
                        status = 1, mood = mood, scoreEarned = 0, voiceRecord = note,
                        photoPath = photoPath, checkedAt = System.currentTimeMillis()
                    ))
                    return@launch
                }
                val task = kidDao.getTask(taskId) ?: return@launch
                kidDao.insertRecord(KidRecordEntity(
                    taskId = taskId, memberId = memberId, date = getTodayDate(),
                    status = 1, mood = mood, scoreEarned = task.score,
                    voiceRecord = note, photoPath = photoPath
                ))
                // === 全勤奖励检查 ===
                val totalTasks = kidDao.getActiveTaskCount(memberId)
                val todayCheckedCount = kidDao.getTodayCheckedCount(memberId, getTodayDate())
                if (todayCheckedCount >= totalTasks) {
                    // 检查今天是否已经发过全勤奖
                    val fullBonusCount = kidDao.getTodayFullMarkCount(memberId, getTodayDate())
                    // The full-attendance bonus is granted only while today's full-mark count is
                    // zero or less, so at most once per day through this path.
                    if (fullBonusCount <= 0) {
                        val family = _currentFamily.value
                        if (family != null) {
                            // 追加全勤奖励！
                            val fullBonusTask = KidTaskEntity(
                                familyId = family.id, memberId = memberId,
                                name = "🎉 全勤奖", iconId = "🎉", score = 10,
                                timeSlot = "", sortOrder = 999, isDeleted = false
                            )
                            // The bonus is stored as its own 10-point task so that its record has
                            // a task id to point to.
                            val bonusTaskId = kidDao.insertTask(fullBonusTask)
                            kidDao.insertRecord(KidRecordEntity(
                                taskId = bonusTaskId, memberId = memberId, date = getTodayDate(),
                                status = 2, mood = 0, recordType = 2, scoreEarned = 10,
                                voiceRecord = "🎉 全部完成！额外奖励10分",
                                checkedAt = System.currentTimeMillis()
                            ))
                        }
                    }
                }
                // This runs after any bonus insert, so the refreshed score includes the bonus.
                refreshScore(memberId)
            } else if (existing.status == 3) {
                val todayCount = kidDao.countTodayByTask(memberId, taskId, getTodayDate())
                // A status-3 record can be resubmitted only while today's count for this task is
                // below 3. At 3 or more the call does nothing.
                if (todayCount >= 3) return@launch
                val task = kidDao.getTask(taskId) ?: return@launch
                kidDao.updateRecord(existing.copy(
                    status = 1, mood = mood,
                    voiceRecord = note, photoPath = photoPath,
                    reviewedAt = System.currentTimeMillis()
                ))
                refreshScore(memberId)
                // countTotalByTask plus one. For example, 1 earlier gives 2, "第2次"; 3 earlier
                // gives 4, the 🔥 message. A result of 1 clears the message.
                val consecutive = kidDao.countTotalByTask(memberId, taskId) + 1
                _motivationMessage.value = when {
                    consecutive >= 4 -> "🔥 你已经在进步了！"
                    consecutive >= 2 -> "💪 第${consecutive}次坚持${task.name}！"
                    else -> null
                }
            }
        }
    }

    // === 回归引导检查 ===
    fun checkReturnGuidance(memberId: Long, onShow: () -> Unit) {
        viewModelScope.launch {
            val lastDate = kidDao.getLastActiveDate(memberId)
            if (lastDate != null) {
                try {
                    val last = java.time.LocalDate.parse(lastDate)
                    // DAYS counts whole days. A date that fails to parse is swallowed, so no
                    // guidance is shown.
                    val days = java.time.temporal.ChronoUnit.DAYS.between(last, java.time.LocalDate.now())
                    if (days >= 7) onShow()
                } catch (_: Exception) {}
            }
        }
    }

    fun clearAddDialog() { _addDialogAction.value = null }
    fun clearMotivationMessage() { _motivationMessage.value = null }

    // 创建默认任务
    fun createDefaultTasks(childId: Long, age: Int) {
        val family = _currentFamily.value ?: return
        val templates = getDefaultTemplates(age)
        viewModelScope.launch {
            val existing = kidDao.getActiveTaskCount(childId)
            if (existing > 0) return@launch // 已有任务，不重复创建
            // The first two templates go to the morning and the rest to the evening. colorIndex
            // cycles 0–7, so index 9 gets 1.
            templates.forEachIndexed { index, (icon, title, score) ->
                kidDao.insertTask(KidTaskEntity(
                    familyId = family.id, memberId = childId,
                    name = title, iconId = icon, score = score,
                    timeSlot = if (index <= 1) "morning" else "evening",
                    colorIndex = index % 8, sortOrder = index
                ))
            }
        }
    }

}
