/*
 * Android ViewModel for the kid habit mode: it copies rows from KidDao into StateFlows for one
 * current family and one selected child, and offers actions that write tasks, check-in records,
 * rewards, savings targets, mistakes, replies and parent PIN state. The init block starts
 * collectors keyed on _currentFamily and _selectedChildId, so changing either re-runs the task,
 * today-record, reward, badge, parent-task and pending-record queries. forceReloadKidData and
 * reloadKidDataFromLocal fill the same flows directly from Room, and a polling loop on a
 * preferences timestamp calls forceReloadKidData. Records move through status codes written here:
 * 1 on submission or appeal, 2 on approval, 3 on rejection, 4 for a rest day and 5 for a sick day.
 * refreshScore turns earned and spent totals into totalScore and billData. Several actions mark
 * the changed table dirty through syncRepository, and some also push with
 * kidSyncManager.incrementalSync.
 */
package com.norrano.zltx.viewmodel

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.screens.TimelineItem
import app.util2.AchievementCatalog
import app.util2.AchievementEvaluator
import app.util2.BadgeRules
import app.util2.GrowthCardData
import app.util2.KidBadge
import app.util2.KidBadgeInfo
import app.util2.ReportRepository
import app.util2.VoiceRecorder
import com.norrano.zltx.data.local.KidDao
import com.norrano.zltx.data.local.KidFamilyEntity
import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.data.local.KidMistakeEntity
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.data.local.KidRejectedLogEntity
import com.norrano.zltx.data.local.KidReplyEntity
import com.norrano.zltx.data.local.KidReviewLogEntity
import com.norrano.zltx.data.local.KidRewardEntity
import com.norrano.zltx.data.local.KidSavingsEntity
import com.norrano.zltx.data.local.KidSubjectConfigEntity
import com.norrano.zltx.data.local.KidTaskEntity
import com.norrano.zltx.data.local.KidTaskTemplateEntity
import com.norrano.zltx.data.local.KidVoiceMessageEntity
import com.norrano.zltx.data.remote.ApiService
import com.norrano.zltx.data.remote.KidSyncManager
import com.norrano.zltx.data.remote.SyncRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Holds a KidTaskEntity and a KidTaskTemplateEntity together as one value.
 */
data class KidTask(
    val record: KidTaskEntity,
    val template: KidTaskTemplateEntity
)

/**
 * 儿童成长记 ViewModel
 *
 * 管理儿童成长记业务的完整数据流：
 * - 积分系统：得分/扣分记录与汇总
 * - 任务管理：周期任务（每日/每周/每月）的创建、编辑、软删除、完成判定
 * - 账本管理：收入明细、支出明细、账单汇总的实时计算
 * - 奖品管理：奖品的增删改查、兑换逻辑（含扣分、库存扣减、兑换记录）
 * - 兑换管理：兑换记录流、待收货直达、确认收货
 * - 统计分析：支出分类占比、积分走势（7/14/30天）
 * - 家长端：成员切换、设置、密码验证（进入/退出/重置其它角色PIN）
 *
 * 数据来源：KidDao
 *
 * Child-rearing mode ViewModel. Manages family, child member, task, reward, mistake,
 * and sync state for the child-care domain.
 * 아이 키우기 모드 ViewModel. 가족, 아이 멤버, 할 일, 보상, 실수 기록 및 동기화 상태를 관리한다.
 *
 * Holds the kid task templates, their active categories and the ids of hidden built-in templates,
 * each mirrored from a KidDao flow.
 */
@HiltViewModel
class KidViewModel @Inject constructor(
    internal val kidDao: KidDao,
    private val syncRepository: SyncRepository,
    internal val apiService: ApiService,
    internal val kidSyncManager: KidSyncManager,
    @ApplicationContext private val appContext: Context
) : ViewModel() {

    /**
     * Keys in the kid_planner preferences. isInitialized, isKidModeActive and createFamily use the
     * same key strings as literals, so renaming one of these constants alone would make those
     * readers and writers use a different key.
     */
    companion object {
        private const val TAG = "KidViewModel"
        private const val KEY_KID_MODE_ACTIVE = "kid_mode_active"
        private const val KEY_KID_INITIALIZED = "kid_initialized"
    }

    /**
     * Main preferences file for this ViewModel. It holds the PIN hash and lockout counters, the
     * initialized and mode flags, the price-migration flag and the daily report switch.
     * listenKidSyncSignal and saveCachedFamilyId read and write other preference files.
     */
    internal val prefs: SharedPreferences =
        appContext.getSharedPreferences("kid_planner", Context.MODE_PRIVATE)

    /**
     * Filled by TemplatesCollector from getAllActiveTemplates. addCustomTemplate,
     * forkBuiltInTemplate, getTemplatesForAge and selectCategory read this snapshot, so before the
     * first emission they all work on an empty list.
     */
    internal val _templates = MutableStateFlow<List<KidTaskTemplateEntity>>(emptyList())
    internal val _categories = MutableStateFlow<List<String>>(emptyList())
    internal val _hiddenTemplates = MutableStateFlow<List<KidTaskTemplateEntity>>(emptyList())
    val templates: StateFlow<List<KidTaskTemplateEntity>> = _templates
    val categories: StateFlow<List<String>> = _categories
    val hiddenTemplates: StateFlow<List<KidTaskTemplateEntity>> = _hiddenTemplates

    // ── Initialization ──

    private fun initTemplates() {
        viewModelScope.launch {
            // The built-ins are inserted before the collect below starts, so the first list the UI
            // receives already contains them. A non-zero count skips the insert.
            if (kidDao.getBuiltInTemplateCount() == 0) {
                insertBuiltInTemplates()
            }
            // This collect suspends for as long as viewModelScope lives. That is why the
            // categories and hidden templates are collected in their own launches instead of after
            // this line.
            kidDao.getAllActiveTemplates().collect(TemplatesCollector(this@KidViewModel))
        }
        viewModelScope.launch {
            kidDao.getActiveCategories().collect(CategoriesCollector(this@KidViewModel))
        }
        viewModelScope.launch {
            // A hidden built-in is a soft-deleted template row; restoreTemplate shows it again.
            kidDao.getHiddenBuiltInTemplates().collect(HiddenTemplatesCollector(this@KidViewModel))
        }
    }

    /**
     * Called only from initTemplates, and only when getBuiltInTemplateCount returns zero. The
     * scores are all 3 and the age ranges are inclusive bounds that getTemplatesForAge filters on.
     */
    private suspend fun insertBuiltInTemplates() {
        // Built-ins use fixed negative ids from -1 to -46, so a hidden (soft-deleted) built-in
        // keeps pointing at the same row. orderIndex restarts at 1 in each category.
        // Entries -43 to -46 continue their category's numbering: 家务 goes to 8 and 9, 社交礼仪 to 7,
        // and 生活自理 to 10.
        val templates = listOf(
            // 生活自理
            KidTaskTemplateEntity(-1, "按时起床", "🛏️", 3, timeSlot = "morning", category = "生活自理", minAge = 0, maxAge = 18, isBuiltIn = true, orderIndex = 1),
            KidTaskTemplateEntity(-2, "刷牙洗脸", "🦷", 3, timeSlot = "morning", category = "生活自理", minAge = 0, maxAge = 18, isBuiltIn = true, orderIndex = 2),
            KidTaskTemplateEntity(-3, "自己穿衣", "👕", 3, timeSlot = "morning", category = "生活自理", minAge = 3, maxAge = 12, isBuiltIn = true, orderIndex = 3),
            KidTaskTemplateEntity(-4, "整理书包", "📚", 3, timeSlot = "morning", category = "生活自理", minAge = 5, maxAge = 18, isBuiltIn = true, orderIndex = 4),
            KidTaskTemplateEntity(-5, "叠被子", "🛌", 3, timeSlot = "morning", category = "生活自理", minAge = 5, maxAge = 18, isBuiltIn = true, orderIndex = 5),
            KidTaskTemplateEntity(-6, "独立洗澡", "🚿", 3, timeSlot = "evening", category = "生活自理", minAge = 5, maxAge = 14, isBuiltIn = true, orderIndex = 6),
            KidTaskTemplateEntity(-7, "剪指甲", "✂️", 3, timeSlot = "evening", category = "生活自理", minAge = 3, maxAge = 12, isBuiltIn = true, orderIndex = 7),
            KidTaskTemplateEntity(-8, "喝牛奶", "🥛", 3, timeSlot = "morning", category = "生活自理", minAge = 0, maxAge = 14, isBuiltIn = true, orderIndex = 8),
            KidTaskTemplateEntity(-9, "多喝水", "💧", 3, timeSlot = "afternoon", category = "生活自理", minAge = 0, maxAge = 18, isBuiltIn = true, orderIndex = 9),
            // 学习
            KidTaskTemplateEntity(-10, "阅读20分钟", "📖", 3, timeSlot = "afternoon", category = "学习", minAge = 5, maxAge = 12, isBuiltIn = true, orderIndex = 1),
            KidTaskTemplateEntity(-11, "阅读30分钟", "📖", 3, timeSlot = "afternoon", category = "学习", minAge = 7, maxAge = 18, isBuiltIn = true, orderIndex = 2),
            KidTaskTemplateEntity(-12, "练字", "✏️", 3, timeSlot = "afternoon", category = "学习", minAge = 5, maxAge = 14, isBuiltIn = true, orderIndex = 3),
            KidTaskTemplateEntity(-13, "完成作业", "📝", 3, timeSlot = "afternoon", category = "学习", minAge = 6, maxAge = 18, isBuiltIn = true, orderIndex = 4),
            KidTaskTemplateEntity(-14, "背古诗", "📜", 3, timeSlot = "morning", category = "学习", minAge = 4, maxAge = 14, isBuiltIn = true, orderIndex = 5),
            KidTaskTemplateEntity(-15, "学英语", "🔤", 3, timeSlot = "afternoon", category = "学习", minAge = 4, maxAge = 18, isBuiltIn = true, orderIndex = 6),
            KidTaskTemplateEntity(-16, "口算练习", "🧮", 3, timeSlot = "afternoon", category = "学习", minAge = 5, maxAge = 12, isBuiltIn = true, orderIndex = 7),
            // 运动
            KidTaskTemplateEntity(-17, "跳绳", "🏃", 3, timeSlot = "afternoon", category = "运动", minAge = 4, maxAge = 18, isBuiltIn = true, orderIndex = 1),
            KidTaskTemplateEntity(-18, "跑步", "🏃‍♂️", 3, timeSlot = "morning", category = "运动", minAge = 5, maxAge = 18, isBuiltIn = true, orderIndex = 2),
            KidTaskTemplateEntity(-19, "拍球", "🏀", 3, timeSlot = "afternoon", category = "运动", minAge = 3, maxAge = 12, isBuiltIn = true, orderIndex = 3),
            KidTaskTemplateEntity(-20, "游泳", "🏊", 3, timeSlot = "afternoon", category = "运动", minAge = 5, maxAge = 18, isBuiltIn = true, orderIndex = 4),
            KidTaskTemplateEntity(-21, "骑车", "🚲", 3, timeSlot = "afternoon", category = "运动", minAge = 4, maxAge = 18, isBuiltIn = true, orderIndex = 5),
            KidTaskTemplateEntity(-22, "做操", "🤸", 3, timeSlot = "morning", category = "运动", minAge = 3, maxAge = 14, isBuiltIn = true, orderIndex = 6),
            KidTaskTemplateEntity(-23, "户外活动", "🌳", 3, timeSlot = "afternoon", category = "运动", minAge = 0, maxAge = 18, isBuiltIn = true, orderIndex = 7),
            // 家务
            KidTaskTemplateEntity(-24, "收拾玩具", "🧸", 3, timeSlot = "evening", category = "家务", minAge = 2, maxAge = 10, isBuiltIn = true, orderIndex = 1),
            KidTaskTemplateEntity(-25, "摆碗筷", "🍽️", 3, timeSlot = "evening", category = "家务", minAge = 4, maxAge = 14, isBuiltIn = true, orderIndex = 2),
            KidTaskTemplateEntity(-26, "擦桌子", "🧽", 3, timeSlot = "evening", category = "家务", minAge = 4, maxAge = 14, isBuiltIn = true, orderIndex = 3),
            KidTaskTemplateEntity(-27, "倒垃圾", "🗑️", 3, timeSlot = "evening", category = "家务", minAge = 6, maxAge = 18, isBuiltIn = true, orderIndex = 4),
            KidTaskTemplateEntity(-28, "整理书桌", "📦", 3, timeSlot = "evening", category = "家务", minAge = 6, maxAge = 18, isBuiltIn = true, orderIndex = 5),
            KidTaskTemplateEntity(-29, "浇花", "🌱", 3, timeSlot = "morning", category = "家务", minAge = 4, maxAge = 14, isBuiltIn = true, orderIndex = 6),
            KidTaskTemplateEntity(-30, "帮做家务", "🏠", 3, timeSlot = "evening", category = "家务", minAge = 6, maxAge = 18, isBuiltIn = true, orderIndex = 7),
            // 才艺
            KidTaskTemplateEntity(-31, "练琴", "🎹", 3, timeSlot = "afternoon", category = "才艺", minAge = 4, maxAge = 18, isBuiltIn = true, orderIndex = 1),
            KidTaskTemplateEntity(-32, "画画", "🎨", 3, timeSlot = "afternoon", category = "才艺", minAge = 3, maxAge = 18, isBuiltIn = true, orderIndex = 2),
            KidTaskTemplateEntity(-33, "唱歌", "🎤", 3, timeSlot = "afternoon", category = "才艺", minAge = 3, maxAge = 18, isBuiltIn = true, orderIndex = 3),
            KidTaskTemplateEntity(-34, "跳舞", "💃", 3, timeSlot = "afternoon", category = "才艺", minAge = 4, maxAge = 18, isBuiltIn = true, orderIndex = 4),
            KidTaskTemplateEntity(-35, "手工", "✂️", 3, timeSlot = "afternoon", category = "才艺", minAge = 4, maxAge = 14, isBuiltIn = true, orderIndex = 5),
            KidTaskTemplateEntity(-36, "下棋", "♟️", 3, timeSlot = "afternoon", category = "才艺", minAge = 5, maxAge = 18, isBuiltIn = true, orderIndex = 6),
            // 社交礼仪
            KidTaskTemplateEntity(-37, "主动问好", "👋", 3, timeSlot = "morning", category = "社交礼仪", minAge = 2, maxAge = 12, isBuiltIn = true, orderIndex = 1),
            KidTaskTemplateEntity(-38, "分享玩具", "🎁", 3, timeSlot = "afternoon", category = "社交礼仪", minAge = 2, maxAge = 10, isBuiltIn = true, orderIndex = 2),
            KidTaskTemplateEntity(-39, "说谢谢", "🙏", 3, timeSlot = "any", category = "社交礼仪", minAge = 2, maxAge = 12, isBuiltIn = true, orderIndex = 3),
            KidTaskTemplateEntity(-40, "帮助他人", "🤝", 3, timeSlot = "afternoon", category = "社交礼仪", minAge = 4, maxAge = 18, isBuiltIn = true, orderIndex = 4),
            KidTaskTemplateEntity(-41, "礼貌用语", "😊", 3, timeSlot = "morning", category = "社交礼仪", minAge = 2, maxAge = 14, isBuiltIn = true, orderIndex = 5),
            KidTaskTemplateEntity(-42, "排队等候", "🚶", 3, timeSlot = "any", category = "社交礼仪", minAge = 3, maxAge = 12, isBuiltIn = true, orderIndex = 6),
            // Additional templates across categories
            KidTaskTemplateEntity(-43, "收拾餐具", "🍴", 3, timeSlot = "evening", category = "家务", minAge = 4, maxAge = 14, isBuiltIn = true, orderIndex = 8),
            KidTaskTemplateEntity(-44, "早起问候", "☀️", 3, timeSlot = "morning", category = "社交礼仪", minAge = 3, maxAge = 14, isBuiltIn = true, orderIndex = 7),
            KidTaskTemplateEntity(-45, "洗自己的碗", "🧼", 3, timeSlot = "evening", category = "家务", minAge = 8, maxAge = 18, isBuiltIn = true, orderIndex = 9),
            KidTaskTemplateEntity(-46, "铺床", "🛏️", 3, timeSlot = "morning", category = "生活自理", minAge = 4, maxAge = 14, isBuiltIn = true, orderIndex = 10),
        )
        // There is one insert per template, in list order. Nothing here checks for existing rows;
        // the count check in initTemplates is what keeps this from running twice.
        for (t in templates) kidDao.insertTemplate(t)
    }

    /**
     * These three are direct DAO passes. addTemplate returns what insertTemplate returns, and
     * deleteTemplate(id) soft-deletes, so the row can be brought back with restoreTemplate.
     */
    suspend fun addTemplate(template: KidTaskTemplateEntity): Long = kidDao.insertTemplate(template)
    suspend fun updateTemplate(template: KidTaskTemplateEntity) = kidDao.updateTemplate(template)
    suspend fun deleteTemplate(id: Long) = kidDao.softDeleteTemplate(id)

    /**
     * The direction comes from the caller's isCurrentlyHidden, not from _hiddenTemplates. Showing
     * restores the soft-deleted built-in row, and hiding soft-deletes it.
     */
    fun toggleBuiltIn(templateId: Long, isCurrentlyHidden: Boolean) {
        viewModelScope.launch {
            if (isCurrentlyHidden) {
                kidDao.restoreTemplate(templateId)
            } else {
                kidDao.softDeleteTemplate(templateId)
            }
        }
    }

    // ===== 当前状态 =====
    internal val _currentFamily = MutableStateFlow<KidFamilyEntity?>(null)
    /**
     * Written by collectActiveMembers, forceReloadKidData, reloadKidDataFromLocal and
     * createFamily. loadParentTasks and loadPendingRecords restart whenever it changes, and most
     * create actions return early while it is null.
     */
    val currentFamily: StateFlow<KidFamilyEntity?> = _currentFamily

    internal val _members = MutableStateFlow<List<KidMemberEntity>>(emptyList())
    /**
     * Holds the active members of the current family. The reload paths write it together with
     * _children, which keeps only the members whose role is "child".
     */
    val members: StateFlow<List<KidMemberEntity>> = _members

    internal val _children = MutableStateFlow<List<KidMemberEntity>>(emptyList())
    val children: StateFlow<List<KidMemberEntity>> = _children

    /**
     * Null means no child is selected; every loader then emits nothing or an empty list.
     */
    internal val _selectedChildId = MutableStateFlow<Long?>(null)
    val selectedChildId: StateFlow<Long?> = _selectedChildId

    /**
     * Holds a timestamp whose only job is to change. refreshIfDayChanged sets it after midnight,
     * and because loadTodayRecords combines it with the child id, the today query re-runs for the
     * same child with the new date.
     */
    private val _refreshTrigger = MutableStateFlow(System.currentTimeMillis())

    // ===== 任务 =====
    internal val _tasks = MutableStateFlow<List<KidTaskEntity>>(emptyList())
    /**
     * tasks belong to the selected child through loadTasks. parentTasks come from the current
     * family through loadParentTasks, and createParentTask adds to them by assigning a task to the
     * admin parent.
     */
    val tasks: StateFlow<List<KidTaskEntity>> = _tasks
    internal val _parentTasks = MutableStateFlow<List<KidTaskEntity>>(emptyList())
    val parentTasks: StateFlow<List<KidTaskEntity>> = _parentTasks

    // ===== 今日打卡 =====
    internal val _todayRecords = MutableStateFlow<List<KidRecordEntity>>(emptyList())
    val todayRecords: StateFlow<List<KidRecordEntity>> = _todayRecords
    /**
     * Filled through PendingRecordsCollector for the current family. approveRecordWithReaction and
     * approveRewardRedemption also drop the approved record from this list themselves, so the UI
     * changes without waiting for the collector.
     */
    internal val _pendingRecords = MutableStateFlow<List<KidRecordEntity>>(emptyList())
    val pendingRecords: StateFlow<List<KidRecordEntity>> = _pendingRecords
    internal val _historyRecords = MutableStateFlow<List<KidRecordEntity>>(emptyList())

    // ===== 数据加载状态（spinner UI）=====
    internal val _tasksLoaded = MutableStateFlow(false)
    /**
     * These three flags start false. forceReloadKidData and reloadKidDataFromLocal set each one to
     * true after its query step, even when that query throws. Together with family, children and
     * selection they feed isKidHomeReady.
     */
    internal val _recordsLoaded = MutableStateFlow(false)
    internal val _badgesLoaded = MutableStateFlow(false)

    // ===== 奖励 =====
    internal val _rewards = MutableStateFlow<List<KidRewardEntity>>(emptyList())
    val rewards: StateFlow<List<KidRewardEntity>> = _rewards
    /**
     * Guards insertDefaultRewards within one ViewModel instance. It is set just before the insert
     * in ensureKidDataSyncedIfNeeded and is never reset.
     */
    internal var defaultRewardsInserted = false

    // ===== 成就徽章 =====
    internal val _badges = MutableStateFlow<List<KidBadge>>(emptyList())
    /**
     * _badges comes from BadgeRules.computeUnlockedBadges. _achievements below comes from
     * AchievementEvaluator filtered against AchievementCatalog. These are two separate lists, and
     * different methods refresh each one.
     */
    val badges: StateFlow<List<KidBadge>> = _badges
    private val _achievements = MutableStateFlow<List<KidBadgeInfo>>(emptyList())
    val achievements: StateFlow<List<KidBadgeInfo>> = _achievements

    /**
     * A local counter. addReply adds one, loadReplyHistory and markAllRepliesAsRead set it to
     * zero, and refreshUnreadCount replaces it with the DAO count.
     */
    private val _unreadReplyCount = MutableStateFlow(0)
    val unreadReplyCount: StateFlow<Int> = _unreadReplyCount
    /**
     * Set only by the resubmit branch of checkIn, to null or to a streak message.
     * clearMotivationMessage resets it after the UI shows it.
     */
    private val _motivationMessage = MutableStateFlow<String?>(null)
    val motivationMessage: StateFlow<String?> = _motivationMessage
    private val _selectedCategory = MutableStateFlow<String?>(null)
    val selectedCategory: StateFlow<String?> = _selectedCategory
    /**
     * A snapshot taken by selectCategory. It is not recomputed when _templates changes later, so
     * it goes stale until selectCategory is called again.
     */
    private val _filteredTemplates = MutableStateFlow<List<KidTaskTemplateEntity>>(emptyList())
    val filteredTemplates: StateFlow<List<KidTaskTemplateEntity>> = _filteredTemplates
    /**
     * Holds an action string from triggerAddDialog until clearAddDialog sets it back to null.
     */
    private val _addDialogAction = MutableStateFlow<String?>(null)
    val addDialogAction: StateFlow<String?> = _addDialogAction

    /** Today's date as yyyy-MM-dd, read fresh on each access. */
    @get:JvmName("todayDateText")
    val todayDate: String
        get() = getTodayDate()

    /**
     * LocalDate.toString gives the ISO yyyy-MM-dd form in the device zone. Records written here
     * use this string as their date, so take(7) gives the yyyy-MM month prefix. The todayDate
     * property renames its JVM getter because it would otherwise clash with this function's JVM
     * name.
     */
    fun getTodayDate(): String = LocalDate.now().toString()

    // 为当前家庭的孩子写入一组默认奖励
    internal suspend fun insertDefaultRewards(childId: Long) {
        // Returns without inserting when no family is loaded. The method itself does not look for
        // existing rewards. Its caller checks that the child has no active rewards and sets
        // defaultRewardsInserted first.
        val family = _currentFamily.value ?: return
        val defaultRewards = listOf(
            "\ud83c\udf6c \u4e70\u96f6\u98df" to 30,
            "\ud83c\udf66 \u5403\u51b0\u6dc7\u6dcb" to 50,
            "\ud83c\udfac \u770b\u52a8\u753b\u724730\u5206\u949f" to 120,
            "\ud83d\udcf1 \u73a9\u624b\u673a15\u5206\u949f" to 120,
            "\ud83c\udfae \u73a9\u6e38\u620f30\u5206\u949f" to 120,
            "\ud83c\udfa8 \u4e70\u753b\u7b14/\u624b\u5de5" to 60,
            "\ud83d\udcda \u4e70\u65b0\u4e66" to 60,
            "\ud83c\udf54 \u5403\u5feb\u9910\u4e00\u6b21" to 150,
            "\ud83c\udfca \u53bb\u6e38\u6cf3" to 150,
            "\ud83c\udfaa \u53bb\u6e38\u4e50\u56ed" to 150,
            "\ud83c\udfab \u770b\u6f14\u51fa/\u7535\u5f71" to 150,
            "\ud83e\uddf8 \u4e70\u5c0f\u73a9\u5177" to 300,
            "\ud83d\udc55 \u4e70\u65b0\u8863\u670d" to 300,
            "\ud83d\udeb2 \u4e70\u65b0\u81ea\u884c\u8f66\u914d\u4ef6" to 300,
            "\ud83c\udf81 \u795e\u79d8\u793c\u7269" to 600
        )
        // Each of the fifteen name and point pairs becomes a reward row for this child in the
        // current family, with id 0L and the points as its cost. The costs range from 30 to 600.
        for ((name, points) in defaultRewards) {
            kidDao.insertReward(KidRewardEntity(0L, family.id, childId, name, points))
        }
    }

    private fun listenKidSyncSignal() {
        viewModelScope.launch {
            // Reads a separate preferences file, kid_habit, through a local that shadows the prefs
            // field. This class only reads the kid_sync_completed timestamp and never writes it.
            val prefs = appContext.getSharedPreferences("kid_habit", android.content.Context.MODE_PRIVATE)
            // Starting from the value present at launch means a signal written before this
            // ViewModel existed does not cause a reload. Only a later, larger timestamp does.
            var lastSync = prefs.getLong("kid_sync_completed", 0L)
            // 先等待 300ms，之后每 300ms 轮询一次同步信号
            kotlinx.coroutines.delay(300L)
            // Loops until viewModelScope is cancelled, with delay as the cancellation point. For
            // example, with lastSync at 1000 a read of 1500 triggers one forceReloadKidData and
            // sets lastSync to 1500; reading 1500 again on the next poll does nothing.
            while (true) {
                val v = prefs.getLong("kid_sync_completed", 0L)
                if (v > lastSync) {
                    lastSync = v
                    android.util.Log.w("KidViewModel", "检测到 syncNow 写入 signal, ts=$v, forceReload")
                    forceReloadKidData()
                }
                kotlinx.coroutines.delay(300L)
            }
        }
    }

    private fun loadBadges() {
        viewModelScope.launch {
            // Each selected-child value is handed to BadgesCollector. This loader uses plain
            // collect rather than collectLatest, so each value is processed to completion before
            // the next one.
            _selectedChildId.collect(BadgesCollector(this@KidViewModel))
        }
    }

    private fun loadFamily() {
        viewModelScope.launch {
            // transformLatest drops the previous family's member query whenever the first family
            // changes.
            kidDao.getFirstFamily()
                .transformLatest { family -> collectActiveMembers(this, family) }
                .collect(MembersCollector(this@KidViewModel))
        }
    }

    /**
     * Member-related operations for KidViewModel.
     */
    internal suspend fun collectActiveMembers(collector: FlowCollector<List<KidMemberEntity>>, entity: KidFamilyEntity?) {
        // Written before the members are emitted, so observers of currentFamily see the new family
        // first. A null family also clears it.
        _currentFamily.value = entity
        val membersFlow = entity?.let { kidDao.getActiveMembers(it.id) } ?: kotlinx.coroutines.flow.flowOf(emptyList())
        // emitAll keeps running as long as the member flow emits. The transformLatest in
        // loadFamily cancels it when another family value arrives.
        collector.emitAll(membersFlow)
    }

    // Each collector below holds a nested collect for the current family or child, so the
    // outer flow is collected with collectLatest and a change cancels the previous one.
    private fun loadParentTasks() {
        viewModelScope.launch {
            _currentFamily.collectLatest { ParentTasksEmitter(this@KidViewModel).emit(it) }
        }
    }

    private fun loadPendingRecords() {
        viewModelScope.launch {
            _currentFamily.collectLatest { PendingRecordsCollector(this@KidViewModel).emit(it) }
        }
    }

    private fun loadRewards() {
        viewModelScope.launch {
            // Rewards are tied to the selected child, so selectChild and every reload that changes
            // _selectedChildId re-run this. A null id is passed on to RewardsIdEmitter as well.
            _selectedChildId.collectLatest { RewardsIdEmitter(this@KidViewModel).emit(it) }
        }
    }

    private fun loadTasks() {
        viewModelScope.launch {
            // transformLatest cancels the previous child's task query as soon as a new id arrives,
            // so TasksEmitter never gets tasks of a child that is no longer selected.
            _selectedChildId
                .transformLatest { ActiveTasksFlatMap(this@KidViewModel).invoke(this, it) }
                .collect(TasksEmitter(this@KidViewModel))
        }
    }

    private fun loadTodayRecords() {
        viewModelScope.launch {
            // combine emits again when either input changes. So a new _refreshTrigger value
            // re-runs the query for the same child, not only a change of child.
            combine(_selectedChildId, _refreshTrigger) { childId, t -> TodayRecordsIdMapper().invoke(childId, t) }
                // The query recomputes the ISO date each time (e.g. "2024-03-05").
                .transformLatest { TodayRecordsFlatMap(this@KidViewModel).invoke(this, it) }
                .collect(TodayRecordsEmitter(this@KidViewModel))
        }
    }

    private val _currentMemberId = MutableStateFlow<Long?>(null)

    /**
     * Holds (earned, spent, remaining) for the member last passed to refreshScore and starts at
     * (0, 0, 0). refreshScore is its only writer.
     */
    private val _billData = MutableStateFlow(Triple(0, 0, 0))
    val billData: StateFlow<Triple<Int, Int, Int>> = _billData

    private val _recordsHistory = MutableStateFlow<List<KidRecordEntity>>(emptyList())
    private val _rewardsHistory = MutableStateFlow<List<KidRewardEntity>>(emptyList())
    private val _redeemRecords = MutableStateFlow<List<RedeemRecord>>(emptyList())

    private val _statsData = MutableStateFlow(Triple(0, 0, 0))
    private val _pointsTrend = MutableStateFlow<List<PointsTrendPoint>>(emptyList())
    /**
     * An in-memory guard next to the kid_price_migrated preference. Both are set before the
     * migration coroutine starts.
     */
    private var priceMigrated = false

    private val _parentPinEnabled = MutableStateFlow(false)
    private val _parentPinUnlocked = MutableStateFlow(false)
    /**
     * The clamped balance from refreshScore. It never goes below 0, even when spent is greater
     * than earned.
     */
    private val _totalScore = MutableStateFlow(0)
    val totalScore: StateFlow<Int> = _totalScore

    private fun migrateRewardPrices() {
        // The preference is checked and written before the coroutine launches, so the price
        // migration is attempted at most once per install, whatever happens inside the coroutine.
        if (prefs.getBoolean("kid_price_migrated", false)) return
        if (priceMigrated) return
        priceMigrated = true
        prefs.edit().putBoolean("kid_price_migrated", true).apply()
        viewModelScope.launch {
            // 保护：如果本地奖品库已有数据（比如从云端恢复），不覆盖价格
            val localRewards = kidDao.getAllRewardsSync()
            if (localRewards.isNotEmpty()) {
                Log.d("KidViewModel", "跳过价格迁移：本地已有 ${localRewards.size} 条奖品（云端恢复）")
                return@launch
            }
            // Each call passes a keyword and a cost. Which rows match the keyword is decided
            // inside the DAO query.
            kidDao.updateRewardCostByKeyword("看动画片", 120)
            kidDao.updateRewardCostByKeyword("玩手机", 120)
            kidDao.updateRewardCostByKeyword("玩游戏", 120)
            kidDao.updateRewardCostByKeyword("买零食", 30)
            kidDao.updateRewardCostByKeyword("吃冰淇淋", 50)
            kidDao.updateRewardCostByKeyword("买画笔", 60)
            kidDao.updateRewardCostByKeyword("买新书", 60)
            kidDao.updateRewardCostByKeyword("吃快餐", 150)
            kidDao.updateRewardCostByKeyword("去游泳", 150)
            kidDao.updateRewardCostByKeyword("去游乐园", 150)
            kidDao.updateRewardCostByKeyword("看演出", 150)
            kidDao.updateRewardCostByKeyword("买小玩具", 300)
            kidDao.updateRewardCostByKeyword("买新衣服", 300)
            kidDao.updateRewardCostByKeyword("自行车配件", 300)
            kidDao.updateRewardCostByKeyword("神秘礼物", 600)
            // 内置模板积分统一设为 3
            kidDao.updateAllBuiltInTemplateScores(3)
        }
    }

    /** 全量刷新积分统计：账单三项 + 总积分 */
    private fun refreshScore(memberId: Long) {
        // Runs in its own coroutine, so callers return before totalScore and billData change. Two
        // quick calls can finish in either order.
        viewModelScope.launch {
            val earned = kidDao.getTotalEarnedScore(memberId)
            val spent = kidDao.getTotalSpentScore(memberId)
            // For example, earned 40 and spent 55 give remaining 0, so billData becomes (40, 55,
            // 0) and totalScore 0. getScoreBill does the same sum without the clamp.
            val remaining = (earned - spent).coerceAtLeast(0)
            _totalScore.value = remaining
            _billData.value = Triple(earned, spent, remaining)
        }
    }

    internal suspend fun reloadKidDataFromLocal(serverFamilyId: Long, serverMemberId: Long, isParent: Boolean) {
        // [1/5] 가족 복원 — 서버 family_id를 로컬 ID로 변환 후 Room에서 조회
        val localFamilyId = kidSyncManager.getLocalIdByServerId("kid_families", serverFamilyId)
            ?: kidDao.getFirstFamilyWithMembersSync()?.id
        // A getFamily call that throws counts as not found. The method falls back to the first
        // family with members and stops entirely when there is none.
        val family = (localFamilyId?.let { try { kidDao.getFamily(it) } catch (_: Exception) { null } })
            ?: kidDao.getFirstFamilyWithMembersSync()
            ?: return  // 가족 정보 없음 → 중단
        _currentFamily.value = family

        // [2/5] 멤버 로드 + 자녀 분리
        val allMembers = try { kidDao.getActiveMembers(family.id).first() } catch (_: Exception) { emptyList() }
        _members.value = allMembers
        // Only members whose role equals "child" count as children. The same filter is used in
        // forceReloadKidData.
        _children.value = allMembers.filter { it.role == "child" }

        // [3/5] 자녀 선택 — 부모는 첫 번째 자녀, 자녀는 로컬 ID 기반 선택
        val childId = if (isParent) {
            _children.value.firstOrNull()?.id
        } else {
            // A child device selects the local row mapped from its own server member id. When
            // there is no mapping, it selects the first child, just as a parent does.
            kidSyncManager.getLocalIdByServerId("kid_members", serverMemberId)
                ?: _children.value.firstOrNull()?.id
        }
        childId ?: return  // 선택된 자녀 없음 → 중단
        _selectedChildId.value = childId

        // [4/5] 활성화된 작업 목록 로드
        try { _tasks.value = kidDao.getActiveTasks(childId).first() } catch (_: Exception) {}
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
        // refreshScore is launched rather than awaited, so this method can return before the
        // balance is updated.
        refreshScore(childId)
    }

    internal fun saveCachedFamilyId(id: Long) {
        // Writes to the app_settings file, not kid_planner. ensureKidDataSyncedIfNeeded,
        // createFamily and tryRecoverFamilyData store the family id here after a successful setup.
        appContext.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
            .edit().putLong("cached_family_id", id).apply()
    }

    /**
     * SHA-256 of the UTF-8 bytes, written as lowercase hex with two characters per byte. The 32
     * digest bytes give a 64-character string, and setParentPin and verifyParentPin compare these
     * strings.
     */
    private fun String.sha256(): String =
        MessageDigest.getInstance("SHA-256")
            .digest(toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    // ==================== Actions ====================

    fun addChild(name: String, age: Int) {
        // The family is read before the launch, so a family change after the call does not move
        // the new child to another family.
        val family = _currentFamily.value ?: return
        viewModelScope.launch {
            kidDao.insertMember(
                KidMemberEntity(
                    familyId = family.id, name = name, age = age, role = "child"
                )
            )
            // The table is marked dirty and then pushed right away with the current time, in that
            // order, within the same coroutine.
            syncRepository.markDirty("kid_members")
            kidSyncManager.incrementalSync(apiService, family.id, System.currentTimeMillis())
        }
    }


    fun addCustomTemplate(name: String, icon: String, score: Int, timeSlot: String, category: String) {
        viewModelScope.launch {
            // The next position after the highest orderIndex among active templates of that
            // category. For example, 家务 built-ins go up to 9, so a custom 家务 template gets 10.
            // Hidden built-ins are not in _templates and are not counted.
            val maxOrder = _templates.value.filter { it.category == category }.maxOfOrNull { it.orderIndex } ?: 0
            kidDao.insertTemplate(KidTaskTemplateEntity(
                name = name, icon = icon, score = score, timeSlot = timeSlot,
                category = category, orderIndex = maxOrder + 1,
                isBuiltIn = false,
                isActive = true,
            ))
        }
    }

    /**
     * Another name for addReply, so the reply is sent as the admin parent.
     */
    fun sendReply(recordId: Long, content: String) = addReply(recordId, content)

    /** 孩子给家人留言：与 SendMessageAction 一样以 💌 打卡记录发送，只选一人时带 @称呼 */
    fun sendFamilyMessage(childId: Long, targets: List<KidMemberEntity>, text: String) {
        // With exactly one target the prefix names that member, giving "💌 @" + roleLabel + "：".
        // With zero targets or several, it becomes "💌 给家人：".
        val prefix = targets.singleOrNull()?.let { "💌 @${it.roleLabel}：" } ?: "💌 给家人："
        // checkIn always writes for _selectedChildId, so the message is sent only when childId is
        // the selected child. Task id 0 sends checkIn into its 💌 branch when it finds no record
        // for task 0 today.
        if (_selectedChildId.value == childId) checkIn(0, 0, prefix + text.trim(), null)
    }

    /** 孩子端回复历史：有回复的记录按日期（新的在前）分组，每条记录先列标题，再列家长回复；打开即标记已读 */
    suspend fun loadReplyHistory(
        childId: Long, records: List<KidRecordEntity>, tasks: List<KidTaskEntity>, members: List<KidMemberEntity>
    ): List<Pair<String, List<String>>> {
        // Replies are marked read and the counter is zeroed before the history is built, so
        // opening the history clears the unread badge even when there are no replies.
        kidDao.markRepliesAsRead(childId, getTodayDate())
        _unreadReplyCount.value = 0
        // Only records of this child are kept, and records without replies are dropped. That is
        // one reply query per record.
        val threads = records.filter { it.memberId == childId }.mapNotNull { record ->
            val replies = kidDao.getRepliesByRecord(record.id).first()
            if (replies.isEmpty()) return@mapNotNull null
            // A 💌 message takes the text after the first "："; for example "💌 给家人：hello" becomes "🧒
            // hello". Any other record uses its task name from the given list, or 打卡记录 when the
            // task is missing.
            val title = if (record.note.contains("💌")) "🧒 " + record.note.substringAfter("：")
                else tasks.find { it.id == record.taskId }?.name ?: "打卡记录"
            record.date to listOf(title) + replies.map { reply ->
                val member = members.find { it.id == reply.fromId }
                "💬 ${member?.roleLabel?.takeIf(String::isNotBlank) ?: member?.name ?: "家长"}：${reply.content}"
            }
        }
        // ISO date strings sort the same way alphabetically and by date, so reverseOrder puts the
        // newest day first. Threads from the same day are joined into one flat list of lines.
        return threads.groupBy({ it.first }, { it.second }).toSortedMap(reverseOrder()).map { (date, lines) -> date to lines.flatten() }
    }

    /** 家长回复记录 */
    fun addReply(recordId: Long, content: String) {
        viewModelScope.launch {
            // Needs a current family and an admin member. Every reply is written with the admin as
            // sender, whoever is using the device.
            val family = _currentFamily.value ?: return@launch
            val admin = _members.value.find { it.isAdmin } ?: return@launch
            kidDao.insertReply(KidReplyEntity(
                familyId = family.id, recordId = recordId,
                fromId = admin.id, content = content,
                createdAt = System.currentTimeMillis(),
            ))
            // Adds one to the local counter without asking the DAO. refreshUnreadCount replaces it
            // with the stored count later.
            _unreadReplyCount.value++
        }
    }

    /** 申诉记录 */
    fun appealRecord(recordId: Long) {
        viewModelScope.launch {
            // An appeal puts the record back to status 1, the same state a fresh check-in starts
            // in, without touching score or notes.
            val record = kidDao.getRecordById(recordId) ?: return@launch
            kidDao.updateRecord(record.copy(
                status = 1,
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
            val streakDays = AchievementEvaluator.countStreakDays(kidDao, record.memberId, record.date)
            // Quality values other than 1 to 3 count as 1.0. The streak steps are 3, 7 and 30
            // days.
            val effortMul = when (quality) { 3 -> 1.5; 2 -> 1.0; 1 -> 0.5; else -> 1.0 }
            val streakMul = when { streakDays >= 30 -> 3.0; streakDays >= 7 -> 2.0; streakDays >= 3 -> 1.5; else -> 1.0 }
            // toInt drops the fraction. With task score 3, quality 3 (×1.5) and an 8-day streak
            // (×2.0), the result is 9. With quality 1 (×0.5) and no streak, 1.5 becomes 1.
            val actualScore = (task.score * effortMul * streakMul).toInt()
            kidDao.updateRecord(record.copy(
                approvedAt = System.currentTimeMillis(),
                quality = quality,
                score = actualScore,
                status = 2,
                updatedAt = System.currentTimeMillis(),
            ))
            // The score refresh is launched on its own, and badges are computed right after
            // without waiting for it.
            refreshScore(record.memberId)
            // 检查成就：徽章页显示的是当前选中孩子的徽章
            val unlocked = BadgeRules.computeUnlockedBadges(kidDao, record.memberId)
            // Badges are computed for the record's member either way, but _badges changes only
            // when that member is the selected child, because the badge page shows that child.
            if (record.memberId == _selectedChildId.value) _badges.value = unlocked
        }
    }

    /** 家长批准记录（带表情评语） */
    fun approveRecordWithReaction(recordId: Long, reaction: String) {
        viewModelScope.launch {
            val record = kidDao.getRecordById(recordId) ?: return@launch
            // Unlike approveRecord, this keeps the score that checkIn stored (the task's base
            // score) and only adds the reaction and approval time.
            kidDao.updateRecord(record.copy(
                approvedAt = System.currentTimeMillis(),
                reaction = reaction,
                status = 2,
                updatedAt = System.currentTimeMillis(),
            ))
            _pendingRecords.value = _pendingRecords.value.filter { it.id != recordId }
            refreshScore(record.memberId)
        }
    }

    // ===== 보상 교환 =====

    /** 보상 교환 승인: 교환 횟수 증가 후 기록을 승인 상태로 갱신 */
    fun approveRewardRedemption(rewardId: Long, recordId: Long, reaction: String) {
        viewModelScope.launch {
            // The redeemed count is raised before the record is read, as a separate DAO call.
            kidDao.incrementRedeemedCount(rewardId)
            val record = kidDao.getRecordById(recordId) ?: return@launch
            // 보상 기록을 '승인됨'(2)으로 표시
            kidDao.updateRecord(
                record.copy(
                    status         = 2,
                    reaction       = reaction,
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
        // The selected child is captured before the launch, and nothing happens when no child is
        // selected.
        val childId = _selectedChildId.value ?: return
        viewModelScope.launch {
            // 이미 기록 있으면 패스
            if (kidDao.getRecord(taskId, childId, targetDate) != null) return@launch
            val task = kidDao.getTask(taskId) ?: return@launch

            // 소급 허용 날짜 검증: 전날(1일 전)까지만
            val daysAgo = try {
                val target = java.time.LocalDate.parse(targetDate)
                java.time.temporal.ChronoUnit.DAYS.between(target, java.time.LocalDate.now())
            } catch (_: Exception) { 99L }
            // 2일 이상 차이나면 거부 (0일=오늘, 1일=어제)
            if (daysAgo > 1) return@launch

            // Written as status 1, waiting for approval, with the task's base score and no mood,
            // note or photo.
            val record = KidRecordEntity(
                taskId         = taskId,
                memberId       = childId,
                date           = targetDate,
                status         = 1,
                score          = task.score,
            )
            kidDao.insertRecord(record)
        }
    }

    /** 부모 PIN 변경 (기존 PIN 검증 후 변경) */
    fun changeParentPin(oldPin: String, newPin: String): Boolean {
        // A wrong old PIN counts toward the lockout in verifyParentPin. Without a stored PIN,
        // verification fails, so this returns false.
        if (!verifyParentPin(oldPin)) return false
        setParentPin(newPin)
        return true
    }

    // ===== 배지 계산 =====

    fun checkAndUpdateAchievements(memberId: Long) {
        viewModelScope.launch {
            // Filtering the catalog keeps the catalog's order and drops any unlocked id that the
            // catalog does not contain.
            val result = AchievementEvaluator.evaluateUnlockedBadges(kidDao, memberId)
            // 해금된 배지만 목록에 반영
            _achievements.value = AchievementCatalog.badges.filter { it.id in result.unlockedBadgeIds }
        }
    }



    // ===== 每日打卡 =====
    fun checkIn(taskId: Long, mood: Int, note: String, photoPath: String?) {
        // The selected child is captured before the launch, so switching children during the write
        // does not change whose record this is.
        val memberId = _selectedChildId.value ?: return
        viewModelScope.launch {
            // Looks up the record by task, member and today's date. The branches below then handle
            // three cases: no record, a record in status 3, or any other status, which does
            // nothing.
            val existing = kidDao.getRecord(taskId, memberId, getTodayDate())

            if (existing == null) {
                // Task id 0 marks a family message. A new 💌 task row is created for it on every
                // call, so each message gets its own task and record. No score refresh follows.
                if (taskId == 0L) {
                    val family = _currentFamily.value ?: return@launch
                    val uncategorizedTaskId = kidDao.insertTask(KidTaskEntity(
                        familyId = family.id, memberId = memberId,
                        name = "💌", icon = "💌", score = 0, timeSlot = "",
                        orderIndex = 999, deleted = false
                    ))
                    kidDao.insertRecord(KidRecordEntity(
                        taskId = uncategorizedTaskId, memberId = memberId, date = getTodayDate(),
                        status = 1, mood = mood, score = 0, note = note,
                        photoPath = photoPath, createdAt = System.currentTimeMillis()
                    ))
                    return@launch
                }
                // A normal check-in is stored as status 1 with the task's base score.
                // approveRecord later replaces that score with the weighted one.
                val task = kidDao.getTask(taskId) ?: return@launch
                kidDao.insertRecord(KidRecordEntity(
                    taskId = taskId, memberId = memberId, date = getTodayDate(),
                    status = 1, mood = mood, score = task.score,
                    note = note, photoPath = photoPath
                ))
                // === 全勤奖励检查 ===
                val totalTasks = kidDao.getActiveTaskCount(memberId)
                val todayCheckedCount = kidDao.getTodayCheckedCount(memberId, getTodayDate())
                // For example, with 4 active tasks, the fourth check-in gives 4 ≥ 4 and the bonus
                // is considered. With 0 active tasks, any check-in passes this test.
                if (todayCheckedCount >= totalTasks) {
                    // 检查今天是否已经发过全勤奖
                    val fullBonusCount = kidDao.getTodayFullMarkCount(memberId, getTodayDate())
                    // Only when getTodayFullMarkCount is zero is a 🎉 task created and paired with
                    // an already approved status-2 record worth 10. A missing family skips the
                    // bonus silently.
                    if (fullBonusCount <= 0) {
                        val family = _currentFamily.value
                        if (family != null) {
                            // 追加全勤奖励！
                            val fullBonusTask = KidTaskEntity(
                                familyId = family.id, memberId = memberId,
                                name = "🎉 全勤奖", icon = "🎉", score = 10,
                                timeSlot = "", orderIndex = 999, deleted = false
                            )
                            val bonusTaskId = kidDao.insertTask(fullBonusTask)
                            kidDao.insertRecord(KidRecordEntity(
                                taskId = bonusTaskId, memberId = memberId, date = getTodayDate(),
                                status = 2, mood = 0, recordType = 2, score = 10,
                                note = "🎉 全部完成！额外奖励10分",
                                createdAt = System.currentTimeMillis()
                            ))
                        }
                    }
                }
                // Runs after the bonus, so the refreshed balance includes it.
                refreshScore(memberId)
            } else if (existing.status == 3) {
                // A rejected record can be resubmitted only while countTodayByTask for today stays
                // below 3. At 3 or more, the call does nothing.
                val todayCount = kidDao.countTodayByTask(memberId, taskId, getTodayDate())
                if (todayCount >= 3) return@launch
                val task = kidDao.getTask(taskId) ?: return@launch
                // The resubmission goes back to status 1 with the new mood, note and photo. The
                // stored score is kept.
                kidDao.updateRecord(existing.copy(
                    status = 1, mood = mood,
                    note = note, photoPath = photoPath,
                    updatedAt = System.currentTimeMillis()
                ))
                refreshScore(memberId)
                // One more than countTotalByTask. For example, a count of 2 gives 3 and the
                // message "💪 第3次坚持…" with the task name. At 4 or more it is the 🔥 text, and at 1
                // the message is cleared.
                val consecutive = kidDao.countTotalByTask(memberId, taskId) + 1
                _motivationMessage.value = when {
                    consecutive >= 4 -> "🔥 你已经在进步了！"
                    consecutive >= 2 -> "💪 第${consecutive}次坚持${task.name}！"
                    else -> null
                }
            }
        }
    }

    /** 孩子提交任务（提交单只有备注和照片，数量固定为 1） */
    fun submitTask(task: KidTaskEntity, quantity: Int, note: String, photoPath: String?) =
        checkIn(task.id, 0, note, photoPath)

    // === 回归引导检查 ===
    fun checkReturnGuidance(memberId: Long, onShow: () -> Unit) {
        viewModelScope.launch {
            // A null last date, or one that does not parse, shows nothing. onShow runs from the
            // coroutine on viewModelScope's main dispatcher.
            val lastDate = kidDao.getLastActiveDate(memberId)
            if (lastDate != null) {
                try {
                    val last = java.time.LocalDate.parse(lastDate)
                    val days = java.time.temporal.ChronoUnit.DAYS.between(last, java.time.LocalDate.now())
                    // For example, a last active date 8 days back gives 8 ≥ 7 and onShow runs. Six
                    // days back does not.
                    if (days >= 7) onShow()
                } catch (_: Exception) {}
            }
        }
    }

    fun clearAddDialog() { _addDialogAction.value = null }
    fun clearMotivationMessage() { _motivationMessage.value = null }

    // 创建默认任务
    fun createDefaultTasks(childId: Long, age: Int): kotlinx.coroutines.Job? {
        // Returns null without doing anything when no family is loaded. Otherwise it returns the
        // Job, so createFamily can join it before syncing.
        val family = _currentFamily.value ?: return null
        val templates = getDefaultTemplates(age)
        return viewModelScope.launch {
            // Tasks are created only for a child with no active tasks, so a second call for the
            // same child does nothing.
            val existing = kidDao.getActiveTaskCount(childId)
            if (existing > 0) return@launch // 已有任务，不重复创建
            // Indexes 0 and 1 go to morning and the rest to evening. colorIndex cycles through 0
            // to 7. For age 8, the 7..9 list gives five tasks with order 0 to 4.
            templates.forEachIndexed { index, (icon, title, score) ->
                kidDao.insertTask(KidTaskEntity(
                    familyId = family.id, memberId = childId,
                    name = title, icon = icon, score = score,
                    timeSlot = if (index <= 1) "morning" else "evening",
                    colorIndex = index % 8, orderIndex = index
                ))
            }
        }
    }

    /** Six characters from a set without 0/O and 1/I, so a code read aloud is not mistaken. */
    private fun generateFamilyCode(): String =
        (1..6).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("")

    /**
     * The family, the admin parent and the child are inserted first. Then the tables are marked
     * dirty, the initialized flag and cached family id are saved, and the caller gets the code.
     * Default tasks and the first sync run last.
     */
    fun createFamily(childName: String, childAge: Int, roleLabel: String, onSuccess: (String) -> Unit) {
        viewModelScope.launch {
            val now = System.currentTimeMillis()
            // Six characters drawn from a 32-character alphabet give 32^6 = 1,073,741,824 possible
            // codes. Nothing here checks the code against existing families.
            val familyCode = generateFamilyCode()

            // Long.MAX_VALUE as expiry means the code has no practical end date. joinFamily does
            // not read this field.
            val familyId = kidDao.insertFamily(
                KidFamilyEntity(
                    familyCode = familyCode,
                    codeExpireAt = Long.MAX_VALUE,
                    createdAt = now
                )
            )

            // The parent row uses roleLabel as both name and label, and isAdmin = true.
            // createParentTask and addReply look for exactly this admin flag.
            kidDao.insertMember(
                KidMemberEntity(
                    familyId = familyId,
                    name = roleLabel,
                    age = 0,
                    role = "parent",
                    roleLabel = roleLabel,
                    isAdmin = true
                )
            )

            val childId = kidDao.insertMember(
                KidMemberEntity(
                    familyId = familyId,
                    name = childName,
                    age = childAge,
                    role = "child",
                    roleLabel = ""
                )
            )

            // Mark the changed tables for the next sync.
            syncRepository.markDirty("kid_families")
            syncRepository.markDirty("kid_members")

            // The same key as KEY_KID_INITIALIZED. Once it is set, ensureKidDataSyncedIfNeeded
            // reloads from local data instead of pulling from the server.
            prefs.edit().putBoolean("kid_initialized", true).apply()
            saveCachedFamilyId(familyId)

            // The caller gets the family code before the default tasks exist and before any sync,
            // so the success screen can appear while that work runs.
            onSuccess(familyCode)

            // 为孩子建好创建成功页列出的默认任务，再把新家庭推到服务器，家人凭绑定码即可加入
            _currentFamily.value = kidDao.getFamily(familyId)
            // join waits for the default tasks to be written, so the sync that follows includes
            // them.
            createDefaultTasks(childId, childAge)?.join()
            kidSyncManager.incrementalSync(apiService, familyId, System.currentTimeMillis())
        }
    }


    fun createParentTask(name: String, icon: String) {
        // Parent tasks need both a family and a member that is a parent and an admin. Without
        // either, the call does nothing.
        val family = _currentFamily.value ?: return
        // Parent tasks are assigned to the family's admin parent.
        val parentId = _members.value.find { it.role == "parent" && it.isAdmin }?.id ?: return
        viewModelScope.launch {
            kidDao.insertTask(
                KidTaskEntity(
                    familyId = family.id,
                    memberId = parentId,
                    name = name,
                    icon = icon,
                    score = 0,
                    timeSlot = "morning"
                )
            )
        }
    }

    /**
     * The reward is inserted exactly as given, with no family or child filled in here, and then
     * kid_rewards is marked dirty.
     */
    fun addKidReward(reward: KidRewardEntity) {
        viewModelScope.launch {
            kidDao.insertReward(reward)
            syncRepository.markDirty("kid_rewards")
        }
    }

    fun createReward(name: String, cost: Int, maxCount: Int, dailyLimit: Int, weeklyLimit: Int) {
        // Both the selected child and the current family are read before the launch. A missing one
        // drops the request.
        val childId = _selectedChildId.value ?: return
        val family = _currentFamily.value ?: return
        viewModelScope.launch {
            kidDao.insertReward(
                KidRewardEntity(
                    familyId = family.id,
                    memberId = childId,
                    name = name,
                    cost = cost,
                    maxCount = maxCount,
                    dailyLimit = dailyLimit,
                    weeklyLimit = weeklyLimit
                )
            )
            syncRepository.markDirty("kid_rewards")
        }
    }

    fun createTask(name: String, icon: String, score: Int, timeSlot: String) {
        val family = _currentFamily.value ?: return
        val childId = _selectedChildId.value ?: return
        viewModelScope.launch {
            // The new task is placed after the selected child's current tasks. For example, with 9
            // tasks the new one gets orderIndex 9 and colorIndex 9 % 8 = 1.
            val currentOrder = _tasks.value.size
            kidDao.insertTask(
                KidTaskEntity(
                    familyId = family.id,
                    memberId = childId,
                    name = name,
                    icon = icon,
                    score = score,
                    timeSlot = timeSlot,
                    colorIndex = currentOrder % 8,
                    orderIndex = currentOrder
                )
            )
            syncRepository.markDirty("kid_tasks")
            kidSyncManager.incrementalSync(apiService, family.id, System.currentTimeMillis())
        }
    }

    fun createTasksFromTemplates(templates: List<KidTaskTemplateEntity>, memberId: Long) {
        val family = _currentFamily.value ?: return
        viewModelScope.launch {
            // The starting position comes from the selected child's task list even when memberId
            // names another child. Each template then takes the next position in list order.
            val currentOrder = _tasks.value.size
            templates.forEachIndexed { index, template ->
                kidDao.insertTask(
                    KidTaskEntity(
                        familyId = family.id,
                        memberId = memberId,
                        name = template.name,
                        icon = template.icon,
                        score = template.score,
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
            // Marks the member deleted and dirty. Any selection change happens after the DAO call.
            kidDao.softDeleteMember(childId)
            syncRepository.markDirty("kid_members")
            // If the deleted child was selected, select the first active child instead.
            if (_selectedChildId.value == childId) {
                // Uses the _children snapshot as it is at this moment and picks its first entry
                // with isActive. With none, the selection becomes null and the loaders clear.
                _selectedChildId.value = _children.value.filter { it.isActive }.firstOrNull()?.id
            }
        }
    }

    fun deleteMistake(id: Long) {
        // The mistake row is soft-deleted. The review logs that point to it are not touched here.
        viewModelScope.launch { kidDao.softDeleteMistakeById(id) }
    }

    /**
     * Makes ensureKidDataSyncedIfNeeded run at most once per ViewModel, even when several screens
     * call it.
     */
    private var autoSyncTriggered = false

    fun deleteReward(rewardId: Long) {
        viewModelScope.launch {
            // Deleting a reward clears isActive and stamps updatedAt rather than removing the row,
            // so the change can sync.
            val reward = kidDao.getReward(rewardId) ?: return@launch
            kidDao.updateReward(
                reward.copy(isActive = false, updatedAt = System.currentTimeMillis())
            )
            syncRepository.markDirty("kid_rewards")
        }
    }

    fun deleteSubjectConfig(memberId: Long, subject: String) {
        viewModelScope.launch {
            // The mistakes of the subject are deleted before its config row, for this member only.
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
            // Built-ins are soft-deleted so they can be shown again. A custom template is
            // hard-deleted, but only when its id is positive. Any other custom id does nothing.
            if (template.isBuiltIn) {
                kidDao.softDeleteTemplate(template.id)
            } else {
                if (template.id > 0) kidDao.hardDeleteCustomTemplate(template.id)
            }
        }
    }

    fun deleteVoiceMessage(id: Long, filePath: String) {
        viewModelScope.launch {
            // The record is soft-deleted before the file is removed, so the message stops being
            // listed even if the file deletion fails.
            kidDao.softDeleteVoiceMessage(id)
            try {
                File(filePath).delete()
            } catch (e: Exception) {
                // The file is removed on a best-effort basis; the record is already deleted.
            }
        }
    }

    // Runs once per ViewModel: reloads local data if a family exists, otherwise pulls it from the server.
    fun ensureKidDataSyncedIfNeeded() {
        // The flag is set before the coroutine starts, so a failed pull is not retried by calling
        // this again.
        if (autoSyncTriggered) return
        autoSyncTriggered = true
        viewModelScope.launch {
            val family: KidFamilyEntity? = try {
                kidDao.getFirstFamilySync()
            } catch (e: Exception) {
                null
            }
            // Either a local family or the initialized flag is enough to skip the server, so a
            // device that was set up but has lost its family rows only reloads from local data.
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
                // A request counts as failed on an unsuccessful HTTP status or a body code other
                // than 0. Either ends the attempt, with only a log line.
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
                // Only the first family returned by the server is synced.
                val familyId = families.first().id
                // Resetting lastSyncAt to 0 before incrementalSync makes it pull everything rather
                // than only recent changes. tryRecoverFamilyData does the same.
                kidSyncManager.lastSyncAt = 0L
                val result = kidSyncManager.incrementalSync(apiService, familyId, System.currentTimeMillis())
                if (result.isFailure) {
                    Log.e(TAG, "\u81ea\u52a8\u540c\u6b65\u5931\u8d25: ${result.exceptionOrNull()?.message}")
                    return@launch
                }
                // The initialized flag and cached family id are saved only after a successful
                // sync, so a failure leaves the next app start on the server path again.
                prefs.edit().putBoolean(KEY_KID_INITIALIZED, true).apply()
                saveCachedFamilyId(familyId)
                forceReloadKidData()
                // Default rewards are added only when the synced data left the selected child with
                // no active rewards. The flag is set before inserting, so an overlapping run does
                // not insert twice.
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
        // Only the preference flag changes here; isKidModeActive reads it back. No flow or
        // navigation is touched.
        prefs.edit().putBoolean(KEY_KID_MODE_ACTIVE, true).apply()
    }
    fun exitKidMode() {
        prefs.edit().putBoolean(KEY_KID_MODE_ACTIVE, false).apply()
    }

    // ===== 历史打卡 =====
    val historyRecords: StateFlow<List<KidRecordEntity>> = _historyRecords

    fun forceReloadKidData() {
        viewModelScope.launch {
            // A family lookup that throws counts as no family. _currentFamily is set to null in
            // that case, and the rest of the reload is skipped.
            val family = try { kidDao.getFirstFamilyWithMembersSync() } catch (e: Exception) { null }
            _currentFamily.value = family
            val familyValue = family ?: return@launch
            val members = try { kidDao.getActiveMembers(familyValue.id).first() } catch (e: Exception) { emptyList() }
            _members.value = members
            _children.value = members.filter { it.role == "child" }

            // 优先保留当前选中的孩子，否则选第一个
            val firstChild = _children.value.firstOrNull { it.id == _selectedChildId.value } ?: _children.value.firstOrNull()
            val childId = firstChild?.id ?: return@launch
            _selectedChildId.value = childId

            try { _tasks.value = kidDao.getActiveTasks(childId).first() } catch (e: Exception) {}
            _tasksLoaded.value = true

            // todayDate is read here, so the query uses the date at the moment of reload.
            try { _todayRecords.value = kidDao.getRecordsByDate(childId, todayDate).first() } catch (e: Exception) {}
            _recordsLoaded.value = true

            try { _badges.value = BadgeRules.computeUnlockedBadges(kidDao, childId) } catch (e: Exception) {}
            _badgesLoaded.value = true

            try {
                val rewards = kidDao.getActiveRewards(childId).first()
                // 按名称去重
                val seen = HashSet<String>()
                // seen.add returns false for a name it already holds, so only the first reward
                // with each name stays.
                _rewards.value = rewards.filter { seen.add(it.name) }
            } catch (e: Exception) {}

            // Launched after all the list updates, and it is not awaited.
            refreshScore(childId)
        }
    }

    fun forkBuiltInTemplate(template: KidTaskTemplateEntity, newName: String, newScore: Int) {
        viewModelScope.launch {
            // The position is taken from the active templates of the same category in the current
            // _templates snapshot. The copy is written as not built-in, with the new name and
            // score and the source template's icon, slot and ages.
            val existing = _templates.value.filter { it.category == template.category }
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
            // age <= 4 also covers zero and negative ages. 5..6 and 7..9 are inclusive, and 10 and
            // over falls to the last list. Every score is 3.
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

    /**
     * Takes only the first emission of the pending-records flow, as a one-off snapshot.
     */
    suspend fun getPendingRecords(familyId: Long): List<KidRecordEntity> = kidDao.getPendingRecords(familyId).first()

    suspend fun getFamilyRewardHistory(familyId: Long) =
        kidDao.getFamilyRewardRecords(familyId)

    suspend fun getActiveSavings(memberId: Long) =
        kidDao.getActiveSavings(memberId)

    fun getActiveVoiceMessages(familyId: Long) =
        kidDao.getActiveVoiceMessages(familyId)

    /**
     * True as soon as the key exists, whatever its value. resetParentPin removes it.
     */
    val hasParentPin: Boolean
        get() = prefs.contains("kid_parent_pin")

    val hasAttemptedOnboard: Boolean
        get() = prefs.getBoolean("has_attempted_onboard", false)

    /**
     * An empty list, never filled in this class.
     */
    val monthThemes: List<MonthTheme> = emptyList()

    // ──────────────── 월 진행률 (이번 달 완료/전체) ────────────────
    suspend fun getMonthProgress(memberId: Long): Pair<Int, Int> {
        // The first seven characters of the ISO date are the yyyy-MM month prefix. That prefix is
        // passed to both month counts.
        val monthStr = getTodayDate().take(7)
        val completed = kidDao.getMonthApprovedCount(memberId, monthStr)
        val total = kidDao.getMonthTotalCount(memberId, monthStr)
        return Pair(completed, total)
    }

    // ──────────────── PIN 잠금 ────────────────
    fun getPinFailCount(): Int = prefs.getInt("pin_fail_count", 0)
    /**
     * This JvmName stops the property getter from clashing with getPinFailCount() on the JVM. Both
     * return the same stored count.
     */
    @get:JvmName("pinFailCountValue")
    val pinFailCount: Int get() = getPinFailCount()

    // 잠금 해제까지 남은 초 (올림), 잠겨 있지 않으면 0
    fun getPinLockRemainingSeconds(): Int {
        val remaining = prefs.getLong("pin_lock_until", 0L) - System.currentTimeMillis()
        // Whole seconds plus one. For example, 4500 ms left gives 5, 3000 ms gives 4, and an
        // expired or missing lock gives 0.
        return if (remaining > 0L) (remaining / 1000 + 1L).toInt() else 0
    }

    // 항상 빈 목록을 반환
    fun getRanking(): List<Pair<String, Int>> = emptyList()

    // ──────────────── 반려 기록 ────────────────
    fun getRejectedCountByTask(memberId: Long, taskId: Long): Flow<Int> = getRejectLogsByTask(memberId, taskId).map { it.size }

    fun getRejectLogsByTask(memberId: Long, taskId: Long): Flow<List<KidRejectedLogEntity>> {
        return kidDao.getLogsByTask(memberId, taskId)
    }

    fun getRejectedCount(memberId: Long, taskId: Long, onResult: (Int) -> Unit) {
        viewModelScope.launch {
            // Calls countTotalByTask and hands the result to onResult on viewModelScope's main
            // dispatcher.
            val count = kidDao.countTotalByTask(memberId, taskId)
            onResult(count)
        }
    }

    fun getRepliesByRecord(recordId: Long): Flow<List<KidReplyEntity>> {
        return kidDao.getRepliesByRecord(recordId)
    }

    /**
     * Gives callers the same KidDao instance under another name.
     */
    val reportDao: KidDao
        get() = kidDao

    suspend fun getRestDaysCount(memberId: Long): Int {
        // Uses the same yyyy-MM prefix that takeRestDay checks against its limit of 3.
        val monthStr = getTodayDate().take(7)
        return kidDao.getRestDaysCount(memberId, monthStr)
    }

    /**
     * A single id goes through the list method, so it gets the same empty-list guard.
     */
    suspend fun getReviewLogsSnapshot(mistakeId: Long): List<KidReviewLogEntity> = getReviewLogsByMistakes(listOf(mistakeId))

    suspend fun getReviewLogsByMistakes(mistakeIds: List<Long>): List<KidReviewLogEntity> {
        // An empty id list returns without running a query.
        if (mistakeIds.isEmpty()) {
            return emptyList()
        }
        return kidDao.getReviewLogsByMistakes(mistakeIds)
    }

    // ──────────────── 보상 이력 (스코어 변동) ────────────────
    suspend fun getRewardHistory(memberId: Long): List<KidRecordEntity> {
        return kidDao.getRewardRecords(memberId)
    }

    // ──────────────── 스코어 통장 (획득 / 사용 / 잔액) ────────────────
    suspend fun getScoreBill(memberId: Long): Triple<Int, Int, Int> {
        val earned = kidDao.getTotalEarnedScore(memberId)
        val spent = kidDao.getTotalSpentScore(memberId)
        // Unlike refreshScore, the balance is not clamped. For example, earned 40 and spent 55
        // give (40, 55, -15).
        val balance = earned - spent
        return Triple(earned, spent, balance)
    }

    // ──────────────── 연속 달성 일수 ────────────────
    fun getStreakDays(memberId: Long, onResult: (Int) -> Unit) {
        viewModelScope.launch {
            // Counts the streak up to today's ISO date, as approveRecord does up to a record's
            // date.
            val days = AchievementEvaluator.countStreakDays(kidDao, memberId, LocalDate.now().toString())
            onResult(days)
        }
    }

    // 오늘 기록이 없으면 0
    fun getTaskStatus(taskId: Long): Int {
        // Reads the loaded snapshot of today's records, so the answer can lag behind the database
        // until the loader emits. With several matches, the first one wins.
        val record = _todayRecords.value.firstOrNull { it.taskId == taskId }
        return record?.status ?: 0
    }

    fun getTemplatesForAge(age: Int): List<KidTaskTemplateEntity> {
        // Both bounds are inclusive. Age 12 matches a 3..12 template, and age 13 does not.
        return _templates.value.filter { it.minAge <= age && it.maxAge >= age }
    }

    // ──────────────── 오답 ────────────────
    fun getTodayPendingMistakes(memberId: Long): Flow<List<KidMistakeEntity>> {
        // Start of today in the device's time zone, in epoch milliseconds; only mistakes logged up
        // to that instant are queried.
        val startOfDay = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The start of today is turned into epoch milliseconds in the device zone and passed to
        // the DAO as a single cutoff.
        return kidDao.getTodayPendingMistakes(memberId, startOfDay)
    }

    suspend fun hasFamily(): Boolean {
        // A plain count, so any family row, with or without members, makes this true.
        return kidDao.countFamilies() > 0
    }

    fun insertMistake(mistake: KidMistakeEntity) {
        viewModelScope.launch {
            kidDao.insertMistake(mistake)
        }
    }

    /** insertSubjectConfig replaces a row with the same id, so it serves as the upsert. */
    fun upsertSubjectConfig(config: KidSubjectConfigEntity) = insertSubjectConfig(config)

    /**
     * Writes without a result callback. Callers learn about the change only through flows such as
     * loadSubjectConfigs.
     */
    fun insertSubjectConfig(config: KidSubjectConfigEntity) {
        viewModelScope.launch {
            kidDao.insertSubjectConfig(config)
        }
    }

    /** 即时奖励 */
    fun instantReward(childId: Long, reason: String, score: Int) {
        // Written as an approved record with recordType 2 and task id 0, so no task row is needed.
        // The balance is refreshed right after.
        viewModelScope.launch {
            kidDao.insertRecord(
                KidRecordEntity(
                    taskId = 0L,
                    memberId = childId, date = getTodayDate(),
                    recordType = 2,
                    // 即时奖励直接算已通过，才计入得分
                    status = 2,
                    score = score,
                    note = "⚡即时奖励：$reason",
                    approvedAt = System.currentTimeMillis(),
                )
            )
            refreshScore(childId)
        }
    }

    // === 状态 ===
    val isKidHomeReady: StateFlow<Boolean> = KidViewModelCombinedFlow(
        arrayOf(_currentFamily, _children, _selectedChildId, _tasksLoaded, _recordsLoaded, _badgesLoaded)
    ).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Defaults to true when the preference has never been set.
     */
    fun isDailyReportEnabled(): Boolean = prefs.getBoolean("daily_report_enabled", true)

    val isInitialized: Boolean
        get() = prefs.getBoolean("kid_initialized", false)

    val isKidModeActive: Boolean
        get() = prefs.getBoolean("kid_mode_active", false)

    /** PIN 是否已锁定 */
    fun isPinLocked(): Boolean {
        // An epoch-millisecond deadline. A missing key reads as 0, which means not locked.
        val lockedUntil = prefs.getLong("pin_lock_until", 0)
        return System.currentTimeMillis() < lockedUntil
    }

    // === 家庭码 ===

    /** 家里人通过家庭码加入时，自动创建 offline 成员 */
    fun joinFamily(inviteCode: String, childName: String, childAge: Int, parentRelation: String, isParent: Boolean, onResult: (ok: Boolean, msg: String) -> Unit) {
        // The code is upper-cased and trimmed before the lookup, so " ab3k9z " finds AB3K9Z. An
        // unknown code reports failure through onResult, and the lookup is local only.
        viewModelScope.launch {
            // 离线模式：不需要网络，按家庭码在本地找到家庭
            val family = kidDao.getFamilyByCode(inviteCode.uppercase().trim())
                ?: return@launch onResult(false, "加入失败")
            // Both roles use childName as the name and parentRelation as roleLabel. Only the role
            // string depends on isParent.
            val newMember = KidMemberEntity(
                familyId = family.id,
                roleLabel = parentRelation,
                name = childName,
                age = childAge,
                role = if (isParent) "parent" else "child",
            )
            // No sync or dirty mark follows this insert, unlike addChild.
            kidDao.insertMember(newMember)
            onResult(true, "加入成功")
        }
    }

    // === 错题 ===

    /** 所有错题 */
    fun loadAllMistakes(memberId: Long): Flow<List<KidMistakeEntity>> {
        // Hands back the DAO flow itself, so the caller's collector decides how long it stays
        // active.
        return kidDao.getAllMistakes(memberId)
    }

    fun loadPendingMistakes(memberId: Long): Flow<List<KidMistakeEntity>> {
        // "pending" is the status that reviewMistake and reactivateMistake write for mistakes not
        // yet mastered.
        return kidDao.getMistakesByStatus(memberId, "pending")
    }

    /** 按日期范围过滤错题 */
    fun loadMistakesByDateRange(memberId: Long, startTime: Long, endTime: Long): Flow<List<KidMistakeEntity>> =
        kidDao.getMistakesByDateRange(memberId, startTime, endTime)

    // === 记录 ===

    fun loadRecordsLast7Days(memberId: Long): Flow<List<KidRecordEntity>> {
        // The range runs from seven days before today up to today. Whether both ends are included
        // is up to the DAO's query.
        val today = java.time.LocalDate.now().toString()
        val sevenDaysAgo = java.time.LocalDate.now().minusDays(7).toString()
        return kidDao.getRecordsByDateRange(memberId, sevenDaysAgo, today)
    }

    // === 科目配置 ===

    fun loadSubjectConfigs(memberId: Long): Flow<List<KidSubjectConfigEntity>> {
        return kidDao.getSubjectConfigs(memberId)
    }

    // === 报告 ===

    private val _dailyReports = MutableStateFlow<List<ReportRepository.DailyReport>>(emptyList())
    val dailyReports: StateFlow<List<ReportRepository.DailyReport>> = _dailyReports

    private val _homeworkTrend = MutableStateFlow<List<Pair<String, Int>>>(emptyList())
    val homeworkTrend: StateFlow<List<Pair<String, Int>>> = _homeworkTrend

    private val _scoreTrend = MutableStateFlow<List<Pair<String, Int>>>(emptyList())
    val scoreTrend: StateFlow<List<Pair<String, Int>>> = _scoreTrend

    fun loadDailyReport(memberId: Long) {
        viewModelScope.launch {
            // Both ends are formatted as yyyy-MM-dd. The start is six days of milliseconds back,
            // so together with today it spans seven calendar days.
            val now = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA)
                .format(java.util.Date())
            val weekAgo = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA)
                .format(java.util.Date(System.currentTimeMillis() - 6 * 86400000))
            _dailyReports.value = ReportRepository.loadDailyReports(kidDao, memberId, weekAgo, now)
        }
    }

    fun loadMonthlyReport(memberId: Long) {
        viewModelScope.launch {
            // Both trends cover the last 30 days, as per-day (date, count) and (date, sum) pairs
            // from ReportRepository.
            _homeworkTrend.value = ReportRepository.countMistakesByDay(kidDao, memberId, 30)
            _scoreTrend.value = ReportRepository.sumScoresByDay(kidDao, memberId, 30)
        }
    }

    fun loadGrowthCardData(memberId: Long, callback: (GrowthCardData) -> Unit) {
        viewModelScope.launch {
            // A missing member shows as 宝贝. The month counts use the yyyy-MM prefix held in the
            // variable named year.
            val member = kidDao.getMember(memberId)
            val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(java.util.Date())
            val year = today.substring(0, 7)
            val monthApproved = kidDao.getMonthApprovedCount(memberId, year)
            val monthTotal = kidDao.getMonthTotalCount(memberId, year)
            val totalScore = kidDao.getTotalScore(memberId)
            val streakDays = AchievementEvaluator.countStreakDays(kidDao, memberId, today)
            // Badge count here is a tier from the streak alone. For example, 10 days gives 2, 30
            // or more gives 3, and 2 days gives 0.
            val badges = when {
                streakDays >= 30 -> 3
                streakDays >= 7 -> 2
                streakDays >= 3 -> 1
                else -> 0
            }
            // 正确率：本月每道错题扣 3 分，最低为 0
            val ym = try { java.time.YearMonth.parse(year) } catch (_: Exception) { null }
            // The month starts at its first millisecond in the device zone. If the prefix fails to
            // parse, both ends become 0.
            val dateFrom = ym?.atDay(1)?.atStartOfDay(java.time.ZoneId.systemDefault())?.toInstant()?.toEpochMilli() ?: 0L
            // The end is the first millisecond of the next month minus one, so the range covers
            // the whole month without overlapping the next.
            val dateTo = ym?.plusMonths(1)?.atDay(1)?.atStartOfDay(java.time.ZoneId.systemDefault())?.toInstant()?.toEpochMilli()?.minus(1) ?: 0L
            val allMonthMistakes = kidDao.getMistakesByDateRange(memberId, dateFrom, dateTo).firstOrNull() ?: emptyList()
            val corrections = allMonthMistakes.size
            // Each mistake this month costs 3 points. For example, 5 mistakes give 85, and 34 or
            // more give 0.
            val accuracyRate = if (corrections == 0) 100 else maxOf(0, 100 - corrections * 3)

            val unreadReplies = kidDao.getUnreadReplyCount(memberId)
            // totalDays is at least daysCompleted, so the card never shows more completed days
            // than total days.
            callback(GrowthCardData(
                childName = member?.name ?: "宝贝",
                month = today.substring(5, 7) + "月",
                totalDays = monthTotal.coerceAtLeast(monthApproved),
                daysCompleted = monthApproved,
                homeworkAccuracy = accuracyRate,
                badgeCount = badges,
                replyCount = unreadReplies,
                streakDays = streakDays,
                totalScore = totalScore,
            ))
        }
    }

    private val _weeklyReports = MutableStateFlow<List<ReportRepository.WeeklySummary>>(emptyList())
    val weeklyReports: StateFlow<List<ReportRepository.WeeklySummary>> = _weeklyReports

    fun loadTimelineData(memberId: Long, callback: (List<TimelineItem>) -> Unit) {
        viewModelScope.launch {
            // Records and mistake summaries are gathered into one list, sorted, de-duplicated and
            // handed to the callback.
            val items = ArrayList<TimelineItem>()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

            // Date range: last 30 days
            val cal = Calendar.getInstance()
            // Goes back 30 calendar days from today. The record query then runs from that date to
            // today.
            cal.add(Calendar.DATE, -30)
            val from = dateFormat.format(cal.time)
            val to = dateFormat.format(Date())

            // Records from last 30 days
            val records = kidDao.getRecordsByDateRange(memberId, from, to).firstOrNull() ?: emptyList()
            for (record in records) {
                // Task names come from the selected child's loaded tasks. Records of a task that
                // is not in that list get an empty title.
                val task = _tasks.value.firstOrNull { it.id == record.taskId }
                val taskName = task?.name ?: ""
                val taskIcon = ""
                val note = if (record.note.isNotBlank()) "${record.note}" else "${record.score}"
                items.add(
                    TimelineItem(
                        date = record.date,
                        title = taskName,
                        subtitle = note,
                        emoji = taskIcon
                    )
                )
            }

            // Mistakes from the same range, grouped by date and subject
            val fromMs = dateFormat.parse(from)?.time ?: 0L
            // Mistakes are bounded by milliseconds, from the local midnight that starts the range
            // up to now.
            val toMs = System.currentTimeMillis()
            val mistakes = kidDao.getMistakesByDateRange(memberId, fromMs, toMs).firstOrNull() ?: emptyList()
            // Mistakes are grouped by the local date of createdAt, and within each date by
            // subject. Each subject becomes part of one summary line for that date.
            val grouped = mistakes.groupBy { dateFormat.format(Date(it.createdAt)) }
            for ((date, list) in grouped) {
                val bySubject = list.groupBy { it.subject }
                val summary = bySubject.map { (subject, errs) ->
                    "$subject(${errs.size}" 
                }.joinToString("")
                items.add(
                    TimelineItem(
                        date = date,
                        title = "",
                        subtitle = summary,
                        emoji = ""
                    )
                )
            }

            // Sort by date descending
            if (items.size > 1) items.sortWith(TimelineDateComparator())

            // Dedupe
            val seen = HashSet<String>()
            val deduped = ArrayList<TimelineItem>()
            for (e in items) {
                // Two entries with the same date, title and subtitle count as one, and the first
                // after sorting is kept.
                val key = "${e.date}|${e.title}|${e.subtitle}"
                if (seen.add(key)) deduped.add(e)
            }
            callback(deduped)
        }
    }

    /** 加载今日每项任务的被拒次数 */
    fun loadTodayRejectedCounts(childId: Long, date: String, onResult: (Map<Long, Int>) -> Unit) {
        viewModelScope.launch {
            // Issues one countTodayByTask query per active task. LinkedHashMap keeps the DAO's
            // task order in the map given to onResult.
            val tasks = kidDao.getActiveTasks(childId).first()
            val result = LinkedHashMap<Long, Int>()
            for (task in tasks) {
                val count = kidDao.countTodayByTask(childId, task.id, date)
                result[task.id] = count
            }
            onResult(result)
        }
    }

    /** 加载每周报告 */
    fun loadWeeklyReport(memberId: Long) {
        viewModelScope.launch {
            // Asks ReportRepository for four weekly summaries and replaces the whole list.
            _weeklyReports.value = ReportRepository.loadWeeklySummaries(kidDao, memberId, 4)
        }
    }

    fun markAllRepliesAsRead(memberId: Long) {
        viewModelScope.launch {
            // Only replies tied to today's date are marked, yet the local counter is zeroed
            // completely.
            val today = LocalDate.now().toString()
            kidDao.markRepliesAsRead(memberId, today)
            _unreadReplyCount.value = 0
        }
    }

    fun markAsRead(record: KidRecordEntity) = markRecordRead(record.id)

    fun markRecordRead(recordId: Long) {
        viewModelScope.launch {
            // A missing record means no change at all, including no score refresh.
            val record = kidDao.getRecordById(recordId) ?: return@launch
            // Read state lives on the record's replies, so they are marked read for its day.
            kidDao.markRepliesAsRead(record.memberId, record.date)
            // The score is refreshed for the selected child, which may not be the record's member.
            _selectedChildId.value?.let { refreshScore(it) }
        }
    }

    fun markSavingsAchieved(id: Long) {
        viewModelScope.launch {
            // Marked dirty after the DAO update so the achieved state is part of the next sync.
            kidDao.markSavingsAchieved(id)
            syncRepository.markDirty("kid_savings")
        }
    }

    /**
     * Holds the date of construction. refreshIfDayChanged compares today's date against it.
     */
    private var _lastRefreshDate = LocalDate.now()

    fun observeActiveSavings(memberId: Long): Flow<KidSavingsEntity?> {
        return kidDao.observeActiveSavings(memberId)
    }

    fun playRandomVoice(familyId: Long, context: Context) {
        viewModelScope.launch {
            // With no voice message, nothing is played. The stored file path goes to VoiceRecorder
            // unchanged.
            val voice = kidDao.getRandomVoiceMessage(familyId) ?: return@launch
            VoiceRecorder.playVoice(context, voice.filePath)
        }
    }

    fun reactivateMistake(id: Long) {
        viewModelScope.launch {
            // Puts the mistake back to pending with streak 0 and review count 0, and clears the
            // mastered time, so review starts over.
            kidDao.updateMistakeReviewStatus(id, "pending", 0, 0, null, System.currentTimeMillis())
        }
    }

    fun refreshIfDayChanged() {
        val today = LocalDate.now()
        // Cheap to call often, since the trigger changes only when the calendar date differs from
        // the last one seen.
        if (today != _lastRefreshDate) {
            _lastRefreshDate = today
            _refreshTrigger.value = System.currentTimeMillis()
        }
    }

    /**
     * Lets a screen refresh the balance for any member, not only the selected child.
     */
    fun refreshScoreFromPage(memberId: Long) { refreshScore(memberId) }

    fun refreshUnreadCount(memberId: Long) {
        viewModelScope.launch {
            // Replaces the local counter with the stored unread count, undoing any local changes
            // from addReply.
            _unreadReplyCount.value = kidDao.getUnreadReplyCount(memberId)
        }
    }

    fun rejectKidRecord(record: KidRecordEntity) = rejectRecord(record.id)

    fun rejectRecord(recordId: Long) {
        viewModelScope.launch {
            val record = kidDao.getRecordById(recordId) ?: return@launch
            // Sets status 3 without a reason or rejection log. rejectRecordWithReason also writes
            // the log.
            kidDao.updateRecord(record.copy(status = 3, updatedAt = System.currentTimeMillis()))
        }
    }

    fun rejectRecordWithReason(recordId: Long, reason: String) {
        viewModelScope.launch {
            val record = kidDao.getRecordById(recordId) ?: return@launch
            val family = _currentFamily.value ?: return@launch
            // This path needs a current family as well as the record. Without a family, nothing is
            // changed.
            kidDao.updateRecord(record.copy(status = 3, updatedAt = System.currentTimeMillis()))
            // The log copies task, member and date from the record, so getRejectLogsByTask can
            // list rejections per task.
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
            // Mistakes are renamed before the config, for this member only, as two separate DAO
            // calls.
            kidDao.renameMistakesSubject(memberId, oldName, newName)
            kidDao.renameSubjectConfig(memberId, oldName, newName)
        }
    }

    // ═══════════════════ 家长 PIN ═══════════════════

    fun resetParentPin() {
        // Removes the hash together with the fail count and lock deadline. After this,
        // hasParentPin is false and verifyParentPin fails until a new PIN is set.
        prefs.edit()
            .remove("kid_parent_pin")
            .remove("pin_fail_count")
            .remove("pin_lock_until")
            .apply()
    }

    // ═══════════════════ 撤回模板修改 ═══════════════════

    fun restoreTemplate(id: Long) {
        viewModelScope.launch {
            // Calls the same DAO method as toggleBuiltIn when showing a hidden template.
            kidDao.restoreTemplate(id)
        }
    }

    // ═══════════════════ 错题复习 ═══════════════════

    fun reviewMistake(id: Long, isCorrect: Boolean) {
        viewModelScope.launch {
            val mistake = kidDao.getMistakeById(id) ?: return@launch
            // A correct answer extends the streak and a wrong one resets it to 0. The review count
            // goes up by one either way.
            val newStreak = if (isCorrect) mistake.correctStreak + 1 else 0
            val newStatus = when {
                // For example, a streak of 2 plus one correct answer reaches 3 and marks the
                // mistake mastered. A streak of 1 plus a correct answer stays pending.
                isCorrect && newStreak >= 3 -> "mastered"
                else -> "pending"
            }
            kidDao.updateMistakeReviewStatus(
                id = id,
                status = newStatus,
                streak = newStreak,
                reviewCount = mistake.reviewCount + 1,
                masteredAt = if (newStatus == "mastered") System.currentTimeMillis() else null,
                now = System.currentTimeMillis()
            )
            // 记录复习日志
            kidDao.insertReviewLog(KidReviewLogEntity(
                familyId = mistake.familyId,
                mistakeId = id,
                isCorrect = isCorrect
            ))
        }
    }

    fun saveVoiceMessage(familyId: Long, memberId: Long, filePath: String, duration: Int) {
        viewModelScope.launch {
            // Only the path and duration are stored. The audio file itself is written and owned by
            // whoever recorded it.
            kidDao.insertVoiceMessage(KidVoiceMessageEntity(familyId = familyId, memberId = memberId, filePath = filePath, duration = duration))
        }
    }

    fun selectCategory(category: String?) {
        // A null category means all templates. Either way the result is a snapshot of _templates
        // at this moment.
        _selectedCategory.value = category
        if (category == null) {
            _filteredTemplates.value = _templates.value
        } else {
            _filteredTemplates.value = _templates.value.filter { it.category == category }
        }
    }

    fun selectChild(childId: Long) {
        // A new id restarts every loader keyed on the selection. The balance is refreshed directly
        // as well.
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
        // Only the hash is stored. The fail count and lock are not reset here; resetParentPin or a
        // correct verifyParentPin clears them.
        prefs.edit().putString("kid_parent_pin", pin.sha256()).apply()
    }

    fun setSavingsTarget(rewardId: Long, targetScore: Int) {
        val childId = _selectedChildId.value ?: return
        val family = _currentFamily.value ?: return
        viewModelScope.launch {
            // Check if already has active savings
            val existing = kidDao.getActiveSavings(childId)
            if (existing != null) {
                // Soft-delete existing
                kidDao.softDeleteSavingsById(existing.id)
            }
            kidDao.insertSavings(KidSavingsEntity(
                familyId = family.id,
                memberId = childId,
                rewardId = rewardId,
                targetScore = targetScore
            ))
            syncRepository.markDirty("kid_savings")
        }
    }

    /** 孩子申请兑换：余额够时写入待家长批准的兑换记录（批准后才计入已花积分） */
    fun redeemReward(childId: Long, reward: KidRewardEntity, context: Context) {
        viewModelScope.launch {
            // The balance here is not clamped. For example, 100 points against a 120 cost shows
            // the 积分不够哦 toast and writes nothing.
            val balance = kidDao.getTotalEarnedScore(childId) - kidDao.getTotalSpentScore(childId)
            if (balance < reward.cost) {
                Toast.makeText(context, "积分不够哦", Toast.LENGTH_SHORT).show()
                return@launch
            }
            // The request is stored as status 1 with the negative cost as its score, and the note
            // carries the reward name and cost.
            kidDao.insertRecord(KidRecordEntity(
                taskId = 0, memberId = childId, date = getTodayDate(), status = 1,
                score = -reward.cost, note = "🎁 申请兑换：${reward.name}（${reward.cost}分）"
            ))
            Toast.makeText(context, "已申请兑换，等家长确认", Toast.LENGTH_SHORT).show()
        }
    }

    /** 把这个奖励设为存钱目标（目标分 = 奖励所需积分） */
    fun startSavings(childId: Long, reward: KidRewardEntity, context: Context) {
        // Only the selected child can start a goal, because setSavingsTarget writes for
        // _selectedChildId.
        if (_selectedChildId.value != childId) return
        setSavingsTarget(reward.id, reward.cost)
        Toast.makeText(context, "开始为「${reward.name}」存钱", Toast.LENGTH_SHORT).show()
    }

    fun sickDay(memberId: Long) {
        viewModelScope.launch {
            // Status 5 is written for each active task without a record today. There is no monthly
            // limit, unlike takeRestDay.
            val tasks = kidDao.getActiveTasks(memberId).first()
            for (task in tasks) {
                val existing = kidDao.getRecord(task.id, memberId, getTodayDate())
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
            val mistake = kidDao.getMistakeById(id) ?: return@launch
            if (isCorrect) {
                val newStreak = mistake.correctStreak + 1
                // A correct spot check passes mastered with the streak plus one and the old review
                // count. A wrong one passes pending, 0 and the count plus one.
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
            val monthStr = getTodayDate().take(7)
            // Three rest days per month at most. The count for the current yyyy-MM prefix is
            // checked before anything is written.
            val restCount = kidDao.getRestDaysCount(memberId, monthStr)
            if (restCount >= 3) {
                onResult(false, "本月已休息3次，不能再用休息了")
                return@launch
            }
            val tasks = kidDao.getActiveTasks(memberId).first()
            for (task in tasks) {
                val existing = kidDao.getRecord(task.id, memberId, getTodayDate())
                if (existing == null) {
                    // Status 4 is written only for active tasks that have no record today. Tasks
                    // already checked in keep their records.
                    kidDao.insertRecord(KidRecordEntity(
                        taskId = task.id, memberId = memberId, date = getTodayDate(), status = 4
                    ))
                }
            }
            onResult(true, "")
        }
    }

    fun triggerAddDialog(action: String) {
        // Any string is stored as given. The screen observing addDialogAction decides what to do
        // with it and then calls clearAddDialog.
        _addDialogAction.value = action
    }

    /**
     * 로컬에 family가 없으면 force sync로 family 데이터를 다시 받는다.
     * 성공하면 onResult(true), 실패하면 onResult(false).
     */
    fun tryRecoverFamilyData(onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            // 이미 로컬에 family가 있으면 그대로 사용
            val existingFamily = try {
                // A lookup that throws counts as no local family, so the server path is tried.
                kidDao.getFirstFamilySync()
            } catch (e: Exception) {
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
                        val familyId = families.first().id
                        // Resetting lastSyncAt makes this a full pull. Only a successful result
                        // sets the initialized flag, caches the id and reloads.
                        kidSyncManager.lastSyncAt = 0L // force full sync
                        val result = kidSyncManager.incrementalSync(
                            apiService = apiService,
                            familyId = familyId,
                            currentTime = System.currentTimeMillis()
                        )
                        if (result.isSuccess) {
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

            onResult(false)
        }
    }

    fun updateChild(member: KidMemberEntity) {
        // Writes the member as given and marks kid_members dirty. No push is started here.
        viewModelScope.launch { kidDao.updateMember(member); syncRepository.markDirty("kid_members") }
    }

    fun updateCustomTemplate(template: KidTaskTemplateEntity) {
        viewModelScope.launch { kidDao.updateTemplate(template) }
    }

    /**
     * Loads the stored reward and copies only the edited fields onto it, so its other fields stay
     * as they are.
     */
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

    /**
     * For example, four wrong tries followed by a fifth bring the count to 5 and lock for 30 s.
     * Tries during the lock return false without counting. A wrong try after expiry brings the
     * count to 6 and locks again, because only a correct PIN or resetParentPin resets the count.
     */
    fun verifyParentPin(pin: String): Boolean {
        // 5회 실패 후 30초 잠금
        val lockUntil = prefs.getLong("pin_lock_until", 0L)
        // The lock is checked before the stored hash is compared, so even the correct PIN fails
        // while locked.
        if (System.currentTimeMillis() < lockUntil) return false

        val stored = prefs.getString("kid_parent_pin", null) ?: return false
        val hash = pin.sha256()
        val valid = stored == hash

        if (valid) {
            prefs.edit().remove("pin_fail_count").remove("pin_lock_until").apply()
        } else {
            // Each wrong PIN adds one to the stored count, which carries over across ViewModel
            // instances.
            val fails = prefs.getInt("pin_fail_count", 0) + 1
            prefs.edit().putInt("pin_fail_count", fails).apply()
            if (fails >= 5) prefs.edit()
                .putLong("pin_lock_until", System.currentTimeMillis() + 30_000L).apply()
        }
        return valid
    }

    // Runs after every property above is initialised, since the loaders read them.
    init {
        // Each loader launches its own coroutine, so they run side by side. migrateRewardPrices
        // checks its preference flag right away, and the sync-signal poll starts last.
        initTemplates()
        loadFamily()
        loadTasks()
        loadTodayRecords()
        loadBadges()
        loadRewards()
        loadParentTasks()
        loadPendingRecords()
        migrateRewardPrices()
        listenKidSyncSignal()
    }

    /**
     * Element type of monthThemes, which this class leaves empty.
     */
    data class MonthTheme(val icon: String, val name: String)
}

/** 兑换记录展示模型 */
data class RedeemRecord(
    val id: String,
    val rewardId: String,
    val rewardName: String,
    val costScore: Int,
    val redeemTime: Long,
    val status: com.norrano.zltx.data.model.RedeemStatus = com.norrano.zltx.data.model.RedeemStatus.PENDING,
    val expectDate: String? = null
)


/** 每日任务统计 */
data class DailyTaskCount(
    val completed: Int = 0,
    val total: Int = 0,
    val totalPoints: Int = 0,
    val date: String = ""
)

/** 积分走势点 */
data class PointsTrendPoint(
    val date: String,
    val cumulative: Int,
    val earnedDaily: Int = 0,
    val spentDaily: Int = 0,
    val changeDaily: Int = 0
)
