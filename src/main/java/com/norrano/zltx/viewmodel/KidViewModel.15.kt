package com.norrano.zltx.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrano.zltx.data.local.KidDao
import com.norrano.zltx.data.local.KidFamilyEntity
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.data.local.KidReviewLogEntity
import com.norrano.zltx.data.local.KidSavingsEntity
import com.norrano.zltx.data.local.KidTaskTemplateEntity
import com.norrano.zltx.data.local.KidVoiceMessageEntity
import com.norrano.zltx.data.remote.SyncRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class KidViewModel @Inject constructor(
    private val kidDao: KidDao,
    private val syncRepository: SyncRepository,
    private val prefs: SharedPreferences
) : ViewModel() {

    // UI state
    private val _currentFamily = MutableStateFlow<KidFamilyEntity?>(null)
    private val _selectedChildId = MutableStateFlow<Long?>(null)
    
    private val _templates = MutableStateFlow<List<KidTaskTemplateEntity>>(emptyList())
    private val _selectedCategory = MutableStateFlow<String?>(null)
    private val _filteredTemplates = MutableStateFlow<List<KidTaskTemplateEntity>>(emptyList())
    private val _addDialogAction = MutableStateFlow<String?>(null)
    val addDialogAction: StateFlow<String?> = _addDialogAction

    fun saveVoiceMessage(familyId: Long, memberId: Long, filePath: String, duration: Int) {
        viewModelScope.launch {
            kidDao.insertVoiceMessage(KidVoiceMessageEntity(familyId = familyId, memberId = memberId, filePath = filePath, duration = duration))
        }
    }

    fun selectCategory(category: String?) {
        _selectedCategory.value = category
        if (category == null) {
            _filteredTemplates.value = _templates.value
        } else {
            // Filters the templates held now; later template changes show only after this runs
            // again.
            _filteredTemplates.value = _templates.value.filter { it.category == category }
        }
    }

    fun selectChild(childId: Long) {
        _selectedChildId.value = childId
        refreshScore(childId)
    }

    fun setDailyReportEnabled(enabled: Boolean) {
        prefs.edit().putBoolean("daily_report_enabled", enabled).apply()
    }

    fun setHasAttemptedOnboard(value: Boolean) {
        prefs.edit().putBoolean("has_attempted_onboard", value).apply()
    }

    fun setParentPin(pin: String) {
        prefs.edit().putString("kid_parent_pin", sha256(pin)).apply()
    }

    fun setSavingsTarget(rewardId: Long, targetScore: Int) {
        // Does nothing until both a child and a family are set.
        val childId = _selectedChildId.value ?: return
        val family = _currentFamily.value ?: return
        viewModelScope.launch {
            // Check if already has active savings
            val existing = kidDao.getActiveSavings(childId)
            // The previous active target is soft-deleted first, so this method keeps one active
            // savings target per child.
            if (existing != null) {
                // Soft-delete existing
                kidDao.softDeleteSavingsById(existing.id)
            }
            kidDao.insertSavings(KidSavingsEntity(
                familyId = family.id,
                childId = childId,
                rewardId = rewardId,
                targetScore = targetScore
            ))
            syncRepository.markDirty("kid_savings")
        }
    }

    fun sickDay(memberId: Long) {
        viewModelScope.launch {
            // first() reads one snapshot of the active tasks.
            val tasks = kidDao.getActiveTasks(memberId).first()
            for (task in tasks) {
                val existing = kidDao.getRecord(task.id, memberId, getTodayDate())
                // Tasks already recorded today are left untouched, so repeated calls are harmless.
                if (existing == null) {
                    kidDao.insertRecord(KidRecordEntity(
                        taskId = task.id,
                        memberId = memberId,
                        date = getTodayDate(),
                        status = 5
                    ))
                }
            }
        }
    }

    // Review quiz
    fun spotCheckMistake(id: Long, isCorrect: Boolean) {
        viewModelScope.launch {
            // An unknown id stops here, so no review log is written.
            val mistake = kidDao.getMistakeById(id) ?: return@launch
            if (isCorrect) {
                // Correct answers mark the mistake mastered and raise the streak while keeping
                // reviewCount. Wrong answers reset the streak to 0, set pending and add one
                // review. Example: streak 2, reviewCount 1 becomes 3/1 or 0/2.
                val newStreak = mistake.correctStreak + 1
                kidDao.spotCheckMistake(id, "mastered", newStreak, mistake.reviewCount, System.currentTimeMillis())
            } else {
                kidDao.spotCheckMistake(id, "pending", 0, mistake.reviewCount + 1, System.currentTimeMillis())
            }
            kidDao.insertReviewLog(KidReviewLogEntity(
                familyId = mistake.familyId,
                mistakeId = id,
                isCorrect = isCorrect
            ))
        }
    }

    // Rest day
    fun takeRestDay(memberId: Long, onResult: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            // The first seven characters of today's date form the month key for counting rest
            // days.
            val monthStr = getTodayDate().take(7)
            val restCount = kidDao.getRestDaysCount(memberId, monthStr)
            // A member may take at most three rest days per month; a fourth request reports false
            // through onResult and writes no records.
            if (restCount >= 3) {
                onResult(false, "本月已休息3次，不能再用休息了")
                return@launch
            }
            val tasks = kidDao.getActiveTasks(memberId).first()
            for (task in tasks) {
                val existing = kidDao.getRecord(task.id, memberId, getTodayDate())
                // Only tasks without a record for today get one, so existing results stay and
                // repeated calls add nothing.
                if (existing == null) {
                    kidDao.insertRecord(KidRecordEntity(
                        taskId = task.id, memberId = memberId, date = getTodayDate(), status = 4
                    ))
                }
            }
            onResult(true, "")
        }
    }

    fun triggerAddDialog(action: String) {
        _addDialogAction.value = action
    }

}
