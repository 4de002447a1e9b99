package com.norrano.zltx.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.BadgeRules
import app.util2.KidBadge
import com.norrano.zltx.data.local.KidDao
import com.norrano.zltx.data.local.KidFamilyEntity
import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.data.local.KidRewardEntity
import com.norrano.zltx.data.local.KidTaskEntity
import com.norrano.zltx.data.remote.KidSyncManager
import com.norrano.zltx.data.remote.SyncRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.MessageDigest
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class KidViewModel @Inject constructor(
    val kidDao: KidDao,
    private val syncRepository: SyncRepository,
    @ApplicationContext private val appContext: Context,
    val kidSyncManager: KidSyncManager
) : ViewModel() {

    // ==================== State ====================

    private val _currentFamily = MutableStateFlow<KidFamilyEntity?>(null)

    private val _members = MutableStateFlow<List<KidMemberEntity>>(emptyList())

    private val _children = MutableStateFlow<List<KidMemberEntity>>(emptyList())

    private val _selectedChildId = MutableStateFlow<Long?>(null)

    private val _tasks = MutableStateFlow<List<KidTaskEntity>>(emptyList())

    private val _todayRecords = MutableStateFlow<List<KidRecordEntity>>(emptyList())

    private val _tasksLoaded = MutableStateFlow(false)

    private val _recordsLoaded = MutableStateFlow(false)

    private val _badgesLoaded = MutableStateFlow(false)

    private val _rewards = MutableStateFlow<List<KidRewardEntity>>(emptyList())

    private val _badges = MutableStateFlow<List<KidBadge>>(emptyList())

    private suspend fun reloadKidDataFromLocal(serverFamilyId: Long, serverMemberId: Long, isParent: Boolean) {
        // [1/5] 가족 복원 — 서버 family_id를 로컬 ID로 변환 후 Room에서 조회
        val localFamilyId = kidSyncManager.getLocalIdByServerId("kid_families", serverFamilyId)
            ?: kidDao.getFirstFamilyWithMembersSync()?.id
        // A failed lookup counts as missing. It falls back to the first family that has members,
        // and if there is none, nothing is changed.
        val family = (localFamilyId?.let { try { kidDao.getFamily(it) } catch (_: Exception) { null } })
            ?: kidDao.getFirstFamilyWithMembersSync()
            ?: return  // 가족 정보 없음 → 중단
        _currentFamily.value = family

        // [2/5] 멤버 로드 + 자녀 분리
        val allMembers = try { kidDao.getActiveMembers(family.id).first() } catch (_: Exception) { emptyList() }
        _members.value = allMembers
        _children.value = allMembers.filter { it.role == "child" }

        // [3/5] 자녀 선택 — 부모는 첫 번째 자녀, 자녀는 로컬 ID 기반 선택
        val childId = if (isParent) {
            _children.value.firstOrNull()?.id
        } else {
            // For a child login, the server member ID is mapped to a local ID; the first child is
            // used if no mapping exists.
            kidSyncManager.getLocalIdByServerId("kid_members", serverMemberId)
                ?: _children.value.firstOrNull()?.id
        }
        // With no child, this returns before any loaded flag is set, so tasks, records and badges
        // stay flagged as not loaded.
        childId ?: return  // 선택된 자녀 없음 → 중단
        _selectedChildId.value = childId

        // [4/5] 활성화된 작업 목록 로드
        try { _tasks.value = kidDao.getActiveTasks(childId).first() } catch (_: Exception) {}
        // Set even when loading failed, so waiting ends; the task list then keeps its previous
        // value.
        _tasksLoaded.value = true

        // [5/5] 오늘 기록 로드 + 배지 계산
        try {
            val today = getTodayDate()
            val todayRecords = kidDao.getRecordsByDate(childId, today).first()
            _todayRecords.value = todayRecords
        } catch (_: Exception) {}
        _recordsLoaded.value = true
        // 로컬 Room 데이터 기반으로 달성 배지 갱신
        try { _badges.value = BadgeRules.computeUnlockedBadges(kidDao, childId) } catch (_: Exception) {}
        _badgesLoaded.value = true

        // 보상 목록 로드 (이름 기준 중복 제거) + 점수 갱신
        try { _rewards.value = kidDao.getActiveRewards(childId).first().distinctBy { it.name } } catch (_: Exception) {}
        // Runs even if the reward load failed.
        refreshScore(childId)
    }

    private fun saveCachedFamilyId(id: Long) {
        appContext.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
            .edit().putLong("cached_family_id", id).apply()
    }

    /**
     * Gives 64 lowercase hex characters; "%02x" writes each byte, negative ones too, as exactly
     * two digits.
     */
    private fun String.sha256(): String =
        MessageDigest.getInstance("SHA-256")
            .digest(toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    // ==================== Actions ====================

    fun addChild(name: String, age: Int) {
        // Does nothing when no family is loaded yet.
        val family = _currentFamily.value ?: return
        viewModelScope.launch {
            kidDao.insertMember(
                KidMemberEntity(
                    familyId = family.id, name = name, age = age, role = "child"
                )
            )
            // Marked only after the insert finishes, so a sync sees the new row.
            syncRepository.markDirty("kid_members")
        }
    }

}
