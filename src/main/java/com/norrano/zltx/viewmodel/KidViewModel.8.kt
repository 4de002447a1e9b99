package com.norrano.zltx.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrano.zltx.data.local.KidDao
import com.norrano.zltx.data.local.KidFamilyEntity
import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.data.local.KidRewardEntity
import com.norrano.zltx.data.local.KidTaskEntity
import com.norrano.zltx.data.local.KidTaskTemplateEntity
import com.norrano.zltx.data.remote.SyncRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
/**
 * Child-rearing mode ViewModel. Manages family, child member, task, reward, mistake,
 * and sync state for the child-care domain.
 * 아이 키우기 모드 ViewModel. 가족, 아이 멤버, 할 일, 보상, 실수 기록 및 동기화 상태를 관리한다.
 */
class KidViewModel @Inject constructor(
    private val kidDao: KidDao,
    private val syncRepository: SyncRepository,
    private val prefs: SharedPreferences
) : ViewModel() {

    private val _currentFamily = MutableStateFlow<KidFamilyEntity?>(null)
    private val _members = MutableStateFlow<List<KidMemberEntity>>(emptyList())
    private val _tasks = MutableStateFlow<List<KidTaskEntity>>(emptyList())
    private val _children = MutableStateFlow<List<KidMemberEntity>>(emptyList())
    private val _selectedChildId = MutableStateFlow<Long?>(null)


    fun createFamily(childName: String, childAge: Int, roleLabel: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            val now = System.currentTimeMillis()
            val familyCode = generateFamilyCode()

            // The returned row id links both members to this family, so the family insert must
            // finish before either member insert.
            val familyId = kidDao.insertFamily(
                KidFamilyEntity(
                    inviteCode = familyCode,
                    expiresAtMillis = Long.MAX_VALUE,
                    createdAtMillis = now
                )
            )

            // The admin parent is inserted first. createParentTask finds the task owner by role
            // "parent" and isAdmin.
            kidDao.insertMember(
                KidMemberEntity(
                    familyId = familyId,
                    name = roleLabel,
                    age = 0,
                    role = "parent",
                    nickname = roleLabel,
                    isAdmin = true
                )
            )

            kidDao.insertMember(
                KidMemberEntity(
                    familyId = familyId,
                    name = childName,
                    age = childAge,
                    role = "child",
                    nickname = ""
                )
            )

            // Mark the changed tables for the next sync.
            syncRepository.markDirty("kid_families")
            syncRepository.markDirty("kid_members")

            // The initialized flag and the cached family id are written only after all inserts and
            // dirty marks have finished.
            prefs.edit().putBoolean("kid_initialized", true).apply()
            saveCachedFamilyId(familyId)

            // This runs inside the coroutine, after the writes, and not when createFamily returns.
            onSuccess()
        }
    }


    fun createParentTask(name: String, icon: String) {
        val family = _currentFamily.value ?: return
        // Parent tasks are assigned to the family's admin parent.
        val parentId = _members.value.find { it.role == "parent" && it.isAdmin }?.id ?: return
        viewModelScope.launch {
            kidDao.insertTask(
                KidTaskEntity(
                    familyId = family.id,
                    childMemberId = parentId,
                    name = name,
                    icon = icon,
                    scoreValue = 0,
                    timeSlot = "morning"
                )
            )
        }
    }

    fun createReward(name: String, cost: Int, maxCount: Int, dailyLimit: Int, weeklyLimit: Int) {
        // A reward needs both a selected child and a loaded family; without either, nothing
        // happens.
        val childId = _selectedChildId.value ?: return
        val family = _currentFamily.value ?: return
        viewModelScope.launch {
            kidDao.insertReward(
                KidRewardEntity(
                    familyId = family.id,
                    childMemberId = childId,
                    name = name,
                    coinCost = cost,
                    maxUses = maxCount,
                    perDayLimit = dailyLimit,
                    perWeekLimit = weeklyLimit
                )
            )
            syncRepository.markDirty("kid_rewards")
        }
    }

    fun createTask(name: String, icon: String, score: Int, timeSlot: String) {
        val family = _currentFamily.value ?: return
        val childId = _selectedChildId.value ?: return
        viewModelScope.launch {
            // The new task goes after every task currently in _tasks, and its colour cycles
            // through 8 slots. With 10 tasks it gets orderIndex 10 and colorIndex 2.
            val currentOrder = _tasks.value.size
            kidDao.insertTask(
                KidTaskEntity(
                    familyId = family.id,
                    childMemberId = childId,
                    name = name,
                    icon = icon,
                    scoreValue = score,
                    timeSlot = timeSlot,
                    colorIndex = currentOrder % 8,
                    orderIndex = currentOrder
                )
            )
            syncRepository.markDirty("kid_tasks")
        }
    }

    fun createTasksFromTemplates(templates: List<KidTaskTemplateEntity>, memberId: Long) {
        val family = _currentFamily.value ?: return
        viewModelScope.launch {
            // The templates keep their list order after the existing tasks. With 7 tasks and 2
            // templates, they get orderIndex 7 and 8 and colorIndex 7 and 0.
            val currentOrder = _tasks.value.size
            templates.forEachIndexed { index, template ->
                kidDao.insertTask(
                    KidTaskEntity(
                        familyId = family.id,
                        childMemberId = memberId,
                        name = template.name,
                        icon = template.icon,
                        scoreValue = template.score,
                        timeSlot = template.timeSlot,
                        colorIndex = (currentOrder + index) % 8,
                        orderIndex = currentOrder + index
                    )
                )
            }
        }
    }

    fun deleteChild(childId: Long) {
        viewModelScope.launch {
            kidDao.softDeleteMember(childId)
            syncRepository.markDirty("kid_members")
            // If the deleted child was selected, select the first active child instead.
            if (_selectedChildId.value == childId) {
                // If no active child remains, the selection becomes null.
                _selectedChildId.value = _children.value.filter { it.isActive }.firstOrNull()?.id
            }
        }
    }

    fun deleteMistake(id: Long) {
        viewModelScope.launch { kidDao.softDeleteMistakeById(id) }
    }

}
