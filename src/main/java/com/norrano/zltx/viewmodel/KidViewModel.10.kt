package com.norrano.zltx.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrano.zltx.data.local.KidDao
import com.norrano.zltx.data.local.KidFamilyEntity
import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.data.local.KidRewardEntity
import com.norrano.zltx.data.local.KidTaskEntity
import com.norrano.zltx.data.local.KidTaskTemplateEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.util2.BadgeRules
import app.util2.KidBadge
import app.util2.KidBadgeInfo
import app.util2.ReportRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class KidViewModel @Inject constructor(
    private val kidDao: KidDao,
    private val prefs: SharedPreferences
) : ViewModel() {

    // ===== 当前状态 =====
    private val _currentFamily = MutableStateFlow<KidFamilyEntity?>(null)
    val currentFamily: StateFlow<KidFamilyEntity?> = _currentFamily

    private val _members = MutableStateFlow<List<KidMemberEntity>>(emptyList())
    val members: StateFlow<List<KidMemberEntity>> = _members

    private val _children = MutableStateFlow<List<KidMemberEntity>>(emptyList())
    val children: StateFlow<List<KidMemberEntity>> = _children

    private val _selectedChildId = MutableStateFlow<Long?>(null)

    // ===== 任务 =====
    private val _tasks = MutableStateFlow<List<KidTaskEntity>>(emptyList())

    // ===== 今日打卡 =====
    private val _todayRecords = MutableStateFlow<List<KidRecordEntity>>(emptyList())

    // ===== 数据加载状态（spinner UI）=====
    private val _tasksLoaded = MutableStateFlow(false)
    private val _recordsLoaded = MutableStateFlow(false)
    private val _badgesLoaded = MutableStateFlow(false)

    // ===== 历史打卡 =====
    @OptIn(ExperimentalCoroutinesApi::class)
    val historyRecords: StateFlow<List<KidRecordEntity>> = _selectedChildId.flatMapLatest { childId ->
        if (childId == null) return@flatMapLatest flowOf(emptyList<KidRecordEntity>())
        // flatMapLatest drops the previous child's query when the selection changes.
        kidDao.getRecordsByMember(childId)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // ===== 奖励 =====
    private val _rewards = MutableStateFlow<List<KidRewardEntity>>(emptyList())

    // ===== 账单（按月过滤）=====
    @OptIn(ExperimentalCoroutinesApi::class)
    val billData: StateFlow<Triple<Int, Int, Int>> = _selectedChildId.flatMapLatest { childId ->
        if (childId == null) return@flatMapLatest flowOf(Triple(0, 0, 0))
        val now = java.time.LocalDate.now()
        // The month is padded to two digits so the prefix matches only date strings that begin
        // year-dash-two-digit-month. It is computed when the selected child changes, not when the
        // month rolls over.
        val yearMonth = "${now.year}-${now.monthValue.toString().padStart(2, '0')}"
        kidDao.getRecordsByMember(childId).map { records ->
            val monthRecords = records.filter { it.date.startsWith(yearMonth) }
            var earned = 0; var spent = 0
            // A zero delta falls into the else branch, adds nothing to spent, but still counts in
            // the record total. Deltas +5, -3, 0 give (5, 3, 3).
            for (r in monthRecords) if (r.scoreDelta > 0) earned += r.scoreDelta else spent += -r.scoreDelta
            Triple(earned, spent, monthRecords.size)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Triple(0, 0, 0))

    // ===== 成就徽章 =====
    private val _badges = MutableStateFlow<List<KidBadge>>(emptyList())
    val badges: StateFlow<List<KidBadge>> = _badges

    // ===== 任务模板 =====
    private val _templates = MutableStateFlow<List<KidTaskTemplateEntity>>(emptyList())
    /**
     * Blank categories are dropped after deduplication, so a blank never appears in the list.
     */
    val categories: StateFlow<List<String>> = _templates.map { list ->
        list.mapNotNull { it.category }.distinct().filter { it.isNotBlank() }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val hiddenTemplates: StateFlow<List<KidTaskTemplateEntity>> = _templates.map { list -> list.filter { it.isHidden } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val filteredTemplates: StateFlow<List<KidTaskTemplateEntity>> = _templates.map { list -> list.filter { !it.isHidden } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val addDialogAction: StateFlow<String?> = MutableStateFlow<String?>(null).asStateFlow()

    // ===== 每日亮点报告 =====
    val dailyReports: StateFlow<List<ReportRepository.DailyReport>> =
        combine(_todayRecords, _children) { today, _ ->
            ReportRepository.getDailyReports(today)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val homeworkTrend: StateFlow<List<Pair<String, Int>>> =
        _todayRecords.map { records -> ReportRepository.getHomeworkTrend(records) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // ===== 成就徽章 =====
    val achievements: StateFlow<List<KidBadgeInfo>> =
        combine(_children, _todayRecords) { kids, records ->
            ReportRepository.getAchievements(kids, records)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Reloads everything from one-shot snapshots taken with first(). Later database changes are
     * not observed here.
     */
    fun forceReloadKidData() {
        viewModelScope.launch {
            // A failed family query clears the current family. Members and children then keep
            // their old values because of the early return.
            val family = try { kidDao.getFirstFamilyWithMembersSync() } catch (e: Exception) { null }
            _currentFamily.value = family
            val familyValue = family ?: return@launch
            val members = try { kidDao.getActiveMembers(familyValue.id).first() } catch (e: Exception) { emptyList() }
            _members.value = members
            _children.value = members.filter { it.role == "child" }

            // 优先保留当前选中的孩子，否则选第一个
            val firstChild = _children.value.firstOrNull { it.id == _selectedChildId.value } ?: _children.value.firstOrNull()
            // With no family or no child the launch ends here, so the tasks, records and badges
            // loaded flags keep their previous value and no spinner is released.
            val childId = firstChild?.id ?: return@launch
            _selectedChildId.value = childId

            // A failed load keeps the previous task list but still marks it loaded, so the spinner
            // always stops once a child is chosen.
            try { _tasks.value = kidDao.getActiveTasks(childId).first() } catch (e: Exception) {}
            _tasksLoaded.value = true

            try { _todayRecords.value = kidDao.getRecordsByDate(childId, todayDate).first() } catch (e: Exception) {}
            _recordsLoaded.value = true

            try { _badges.value = BadgeRules.computeUnlockedBadges(kidDao, childId) } catch (e: Exception) {}
            _badgesLoaded.value = true

            try {
                val rewards = kidDao.getActiveRewards(childId).first()
                // 按名称去重
                val seen = HashSet<String>()
                // HashSet.add returns false for a name already seen, so only the first reward with
                // each name is kept.
                _rewards.value = rewards.filter { seen.add(it.name) }
            } catch (e: Exception) {}

            refreshScore(childId)
        }
    }

    fun forkBuiltInTemplate(template: KidTaskTemplateEntity, newName: String, newScore: Int) {
        viewModelScope.launch {
            val existing = _templates.value.filter { it.category == template.category }
            // Null when the category has no templates, which gives the fork order 1. Existing
            // orders 2 and 5 give 6.
            val maxOrder = existing.maxOfOrNull { it.orderIndex }
            kidDao.insertTemplate(KidTaskTemplateEntity(
                0L, "$newName(自定义)", template.icon, newScore,
                template.timeSlot, template.category,
                template.minAge, template.maxAge,
                false, (maxOrder ?: 0) + 1,
                true
            ))
        }
    }

    fun getDefaultTemplates(age: Int): List<Triple<String, String, Int>> {
        return when {
            // Zero and negative ages fall into this youngest group. Ten and above use the else
            // branch.
            age <= 4 -> listOf(
                Triple("🛏️", "按时起床", 3), Triple("🦷", "刷牙洗脸", 3),
                Triple("🥛", "喝牛奶", 3), Triple("🧸", "收拾玩具", 3)
            )
            age in 5..6 -> listOf(
                Triple("🛏️", "按时起床", 3), Triple("📚", "整理书包", 3),
                Triple("📖", "阅读20分钟", 3), Triple("🦷", "刷牙洗脸", 3)
            )
            age in 7..9 -> listOf(
                Triple("🛏️", "按时起床", 3), Triple("📚", "整理书包", 3),
                Triple("📖", "阅读30分钟", 3), Triple("🎹", "练琴/练习", 3),
                Triple("🦷", "刷牙洗脸", 3)
            )
            else -> listOf(
                Triple("🛏️", "按时起床", 3), Triple("📚", "整理书包", 3),
                Triple("📖", "阅读40分钟", 3), Triple("🏃", "运动30分钟", 3),
                Triple("🦷", "刷牙洗脸", 3)
            )
        }
    }

    suspend fun getFamilyRewardHistory(familyId: Long) =
        kidDao.getFamilyRewardRecords(familyId)

    suspend fun getActiveSavings(memberId: Long) =
        kidDao.getActiveSavings(memberId)

    fun getActiveVoiceMessages(familyId: Long) =
        kidDao.getActiveVoiceMessages(familyId)

    /**
     * Only the key's presence is checked, so any stored value counts as having a PIN.
     */
    val hasParentPin: Boolean
        get() = prefs.contains("kid_parent_pin")

    val hasAttemptedOnboard: Boolean
        get() = prefs.getBoolean("has_attempted_onboard", false)

}
