package com.norrano.zltx.viewmodel

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrano.zltx.data.local.KidDao
import com.norrano.zltx.data.local.KidFamilyEntity
import com.norrano.zltx.data.local.KidTaskTemplateEntity
import com.norrano.zltx.data.remote.ApiService
import com.norrano.zltx.data.remote.KidSyncManager
import com.norrano.zltx.data.remote.SyncRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class KidViewModel @Inject constructor(
    private val apiService: ApiService,
    private val kidDao: KidDao,
    private val syncRepository: SyncRepository,
    private val kidSyncManager: KidSyncManager,
    private val prefs: SharedPreferences
) : ViewModel() {

    companion object {
        private const val TAG = "KidViewModel"
        private const val KEY_KID_MODE_ACTIVE = "kid_mode_active"
        private const val KEY_KID_INITIALIZED = "kid_initialized"
    }

    private val _selectedChildId = MutableStateFlow<Long?>(null)

    private var autoSyncTriggered = false

    private var defaultRewardsInserted = false

    fun deleteReward(rewardId: Long) {
        viewModelScope.launch {
            // A missing reward is a no-op; otherwise it is hidden with isActive false rather than
            // removed, so the change can be synced.
            val reward = kidDao.getReward(rewardId) ?: return@launch
            kidDao.updateReward(
                reward.copy(isActive = false, updatedAt = System.currentTimeMillis())
            )
            syncRepository.markDirty("kid_rewards")
        }
    }

    fun deleteSubjectConfig(memberId: Long, subject: String) {
        viewModelScope.launch {
            // Mistakes for the subject are removed together with its config.
            kidDao.deleteMistakesBySubject(memberId, subject)
            kidDao.deleteSubjectConfig(memberId, subject)
        }
    }

    fun deleteSubjectErrorType(memberId: Long, subject: String, errorType: String) {
        viewModelScope.launch {
            kidDao.deleteSubjectErrorType(memberId, subject, errorType)
        }
    }

    fun deleteTask(taskId: Long) {
        viewModelScope.launch {
            kidDao.softDeleteTask(taskId)
            syncRepository.markDirty("kid_tasks")
        }
    }

    fun deleteTemplate(template: KidTaskTemplateEntity) {
        viewModelScope.launch {
            kidDao.deleteTemplate(template)
        }
    }

    fun deleteVoiceMessage(id: Long, filePath: String) {
        viewModelScope.launch {
            kidDao.softDeleteVoiceMessage(id)
            try {
                // The record is soft-deleted first, so a failed file delete leaves no visible
                // message.
                File(filePath).delete()
            } catch (e: Exception) {
                // The file is removed on a best-effort basis; the record is already deleted.
            }
        }
    }

    // Runs once per ViewModel: reloads local data if a family exists, otherwise pulls it from the server.
    fun ensureKidDataSyncedIfNeeded() {
        // The flag is set before the coroutine starts, so a failed pull is not retried by this
        // ViewModel instance.
        if (autoSyncTriggered) return
        autoSyncTriggered = true
        viewModelScope.launch {
            // A failing local read counts as no family, so the server pull still runs unless the
            // initialized flag is set.
            val family: KidFamilyEntity? = try {
                kidDao.getFirstFamilySync()
            } catch (e: Exception) {
                null
            }
            val initialized = prefs.getBoolean(KEY_KID_INITIALIZED, false)
            if (family != null || initialized) {
                Log.d(
                    TAG,
                    "\u672c\u5730\u5df2\u6709\u5bb6\u5ead\u6216\u5df2\u521d\u59cb\u5316\uff0c\u76f4\u63a5\u5237\u65b0\u5185\u5b58\u6001"
                )
                forceReloadKidData()
                return@launch
            }
            Log.d(
                TAG,
                "\u672c\u5730\u65e0\u5bb6\u5ead\u4e14\u672a\u521d\u59cb\u5316 \u2192 \u81ea\u52a8\u4ece\u4e91\u7aef\u62c9\u53d6"
            )
            try {
                val response = apiService.getKidFamilies()
                // Both an HTTP success and a body code of 0 are required; anything else stops
                // without marking the device initialized.
                if (!response.isSuccessful || response.body()?.code != 0) {
                    Log.e(TAG, "getKidFamilies \u5931\u8d25: ${response.code()}")
                    return@launch
                }
                val families = response.body()?.data
                if (families.isNullOrEmpty()) {
                    Log.w(
                        TAG,
                        "\u670d\u52a1\u7aef\u65e0\u5bb6\u5ead\uff0c\u9700\u7528\u6237\u521b\u5efa\u65b0\u5bb6\u5ead"
                    )
                    return@launch
                }
                // When the server returns several families, only the first is synced and cached.
                val familyId = families.first().id
                // Resetting the sync cursor to zero makes this first pull fetch everything, not
                // only changes since an earlier sync.
                kidSyncManager.lastSyncAt = 0L
                val result = kidSyncManager.incrementalSync(apiService, familyId, System.currentTimeMillis())
                if (result.isFailure) {
                    Log.e(TAG, "\u81ea\u52a8\u540c\u6b65\u5931\u8d25: ${result.exceptionOrNull()?.message}")
                    return@launch
                }
                // This flag is written only after a successful sync, so later launches reload
                // local data instead of pulling again.
                prefs.edit().putBoolean(KEY_KID_INITIALIZED, true).apply()
                saveCachedFamilyId(familyId)
                forceReloadKidData()
                // The flag is set before inserting, so the defaults are added at most once, and
                // only for a selected child with no active rewards.
                if (!defaultRewardsInserted) {
                    val childId = _selectedChildId.value
                    if (childId != null && kidDao.getActiveRewards(childId).first().isEmpty()) {
                        defaultRewardsInserted = true
                        insertDefaultRewards(childId)
                    }
                }
                Log.d(TAG, "\u81ea\u52a8\u540c\u6b65\u6210\u529f familyId=$familyId")
            } catch (e: Exception) {
                Log.e(TAG, "\u81ea\u52a8\u540c\u6b65\u5f02\u5e38: ${e.message}", e)
            }
        }
    }

    fun enterKidMode() {
        prefs.edit().putBoolean(KEY_KID_MODE_ACTIVE, true).apply()
    }
    fun exitKidMode() {
        prefs.edit().putBoolean(KEY_KID_MODE_ACTIVE, false).apply()
    }

}
