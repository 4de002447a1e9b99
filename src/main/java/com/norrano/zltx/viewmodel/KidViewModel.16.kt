package com.norrano.zltx.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrano.zltx.data.local.KidDao
import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.data.local.KidTaskEntity
import com.norrano.zltx.data.local.KidTaskTemplateEntity
import com.norrano.zltx.data.remote.ApiService
import com.norrano.zltx.data.remote.KidSyncManager
import com.norrano.zltx.data.remote.SyncRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class KidViewModel @Inject constructor(
    private val kidDao: KidDao,
    private val syncRepository: SyncRepository,
    private val apiService: ApiService,
    private val kidSyncManager: KidSyncManager,
    private val prefs: SharedPreferences
) : ViewModel() {

    /**
     * 로컬에 family가 없으면 force sync로 family 데이터를 다시 받는다.
     * 성공하면 onResult(true), 실패하면 onResult(false).
     */
    fun tryRecoverFamilyData(onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            // 이미 로컬에 family가 있으면 그대로 사용
            val existingFamily = try {
                kidDao.getFirstFamilySync()
            } catch (e: Exception) {
                // A failed local read counts as no family, so recovery falls through to the server
                // fetch instead of failing.
                null
            }
            try {
                if (existingFamily != null) {
                    forceReloadKidData()
                    onResult(true)
                    return@launch
                }

                // 서버에서 family 데이터 재수신
                val familiesResp = apiService.getKidFamilies()
                if (familiesResp.isSuccessful && familiesResp.body()?.code == 0) {
                    val families = familiesResp.body()?.data
                    if (!families.isNullOrEmpty()) {
                        // Only the first family returned is synced and cached; any others are
                        // ignored.
                        val familyId = families.first().id
                        kidSyncManager.setLastSyncAt(0L) // force full sync
                        val result = kidSyncManager.incrementalSync(
                            apiService = apiService,
                            familyId = familyId,
                            deviceUpdatedAt = System.currentTimeMillis()
                        )
                        if (result.isSuccess) {
                            // The initialized flag and cached family id are written only after the
                            // sync succeeds, so a failed attempt leaves them untouched for a
                            // retry.
                            prefs.edit().putBoolean("kid_initialized", true).apply()
                            saveCachedFamilyId(familyId)
                            forceReloadKidData()
                            onResult(true)
                            return@launch
                        }
                    }
                }
            } catch (e: Exception) {
                // 복구 중 오류는 실패로 처리
            }

            // Reached on a failed response, a nonzero code, an empty family list, a failed sync or
            // any exception.
            onResult(false)
        }
    }

    fun updateChild(member: KidMemberEntity) {
        viewModelScope.launch { kidDao.updateMember(member); syncRepository.markDirty("kid_members") }
    }

    fun updateCustomTemplate(template: KidTaskTemplateEntity) {
        viewModelScope.launch { kidDao.updateTemplate(template) }
    }

    fun updateReward(id: Long, name: String, cost: Int, maxCount: Int, dailyLimit: Int, weeklyLimit: Int) {
        viewModelScope.launch {
            val r = kidDao.getReward(id) ?: return@launch
            kidDao.updateReward(r.copy(name = name, cost = cost, maxCount = maxCount,
                dailyLimit = dailyLimit, weeklyLimit = weeklyLimit, updatedAt = System.currentTimeMillis()))
            syncRepository.markDirty("kid_rewards")
        }
    }

    fun updateTask(task: KidTaskEntity) {
        viewModelScope.launch { kidDao.updateTask(task); syncRepository.markDirty("kid_tasks") }
    }

    fun verifyParentPin(pin: String): Boolean {
        // 5회 실패 후 30초 잠금
        val lockUntil = prefs.getLong("pin_lock_until", 0L)
        // Attempts during the lock return false without adding to the failure count.
        if (System.currentTimeMillis() < lockUntil) return false

        // With no stored PIN every attempt fails, and no failure is counted.
        val stored = prefs.getString("kid_parent_pin", null) ?: return false
        val hash = sha256(pin)
        val valid = stored == hash

        if (valid) {
            prefs.edit().remove("pin_fail_count").remove("pin_lock_until").apply()
        } else {
            // The count is cleared only by a correct PIN, so once the lock expires each further
            // wrong PIN (6, 7, …) locks for another 30 seconds.
            val fails = prefs.getInt("pin_fail_count", 0) + 1
            prefs.edit().putInt("pin_fail_count", fails).apply()
            if (fails >= 5) prefs.edit()
                .putLong("pin_lock_until", System.currentTimeMillis() + 30_000L).apply()
        }
        return valid
    }

    data class MonthTheme(val icon: String, val name: String)

    companion object
}
