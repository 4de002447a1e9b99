package com.norrano.zltx.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrano.zltx.data.local.BuiltInTemplateState
import com.norrano.zltx.data.local.KidDao
import com.norrano.zltx.data.local.KidTaskTemplateEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the kid task templates, their active categories and the ids of hidden built-in templates,
 * each mirrored from a KidDao flow.
 */
@HiltViewModel
class KidViewModel @Inject constructor(
    private val kidDao: KidDao,
) : ViewModel() {

    /**
     * These three start empty and stay empty until the first emission from their DAO query.
     */
    private val _allTemplates = MutableStateFlow<List<KidTaskTemplateEntity>>(emptyList())
    private val _activeCategories = MutableStateFlow<List<String>>(emptyList())
    private val _hiddenBuiltInIds = MutableStateFlow<Set<Long>>(emptySet())

    init {
        initTemplates()
    }

    // ── Initialization ──

    private fun initTemplates() {
        viewModelScope.launch {
            // Seeds only when no built-in rows exist. If at least one built-in row is present,
            // missing built-ins are never re-added here.
            if (kidDao.getBuiltInTemplateCount() == 0) {
                insertBuiltInTemplates()
            }
            // Collection starts only after seeding finishes in this same coroutine, so the first
            // list already includes the seeded rows. collect never returns while the scope is
            // alive.
            kidDao.getAllActiveTemplates().collect { _allTemplates.value = it }
        }
        // Each flow gets its own launch because a collect suspends for the scope's lifetime, so a
        // later collect in the same coroutine would never run.
        viewModelScope.launch {
            kidDao.getActiveCategories().collect { _activeCategories.value = it }
        }
        viewModelScope.launch {
            // Only the ids are kept, so a set lookup answers whether a built-in is hidden.
            // Duplicate rows for one id collapse.
            kidDao.getHiddenBuiltInTemplates().collect { hidden ->
                _hiddenBuiltInIds.value = hidden.map { it.templateId }.toSet()
            }
        }
    }

    private suspend fun insertBuiltInTemplates() {
        // Built-ins use fixed negative ids from -1 to -46, so hidden-state rows keyed by
        // templateId keep pointing at the same built-in. sortOrder restarts at 1 in each category.
        // Entries -43 to -46 continue their category's numbering: 家务 goes to 8 and 9, 社交礼仪 to 7,
        // and 生活自理 to 10.
        val templates = listOf(
            // 生活自理
            KidTaskTemplateEntity(-1, "按时起床", "🛏️", 3, period = "morning", category = "生活自理", minAge = 0, maxAge = 18, isBuiltIn = true, sortOrder = 1),
            KidTaskTemplateEntity(-2, "刷牙洗脸", "🦷", 3, period = "morning", category = "生活自理", minAge = 0, maxAge = 18, isBuiltIn = true, sortOrder = 2),
            KidTaskTemplateEntity(-3, "自己穿衣", "👕", 3, period = "morning", category = "生活自理", minAge = 3, maxAge = 12, isBuiltIn = true, sortOrder = 3),
            KidTaskTemplateEntity(-4, "整理书包", "📚", 3, period = "morning", category = "生活自理", minAge = 5, maxAge = 18, isBuiltIn = true, sortOrder = 4),
            KidTaskTemplateEntity(-5, "叠被子", "🛌", 3, period = "morning", category = "生活自理", minAge = 5, maxAge = 18, isBuiltIn = true, sortOrder = 5),
            KidTaskTemplateEntity(-6, "独立洗澡", "🚿", 3, period = "evening", category = "生活自理", minAge = 5, maxAge = 14, isBuiltIn = true, sortOrder = 6),
            KidTaskTemplateEntity(-7, "剪指甲", "✂️", 3, period = "evening", category = "生活自理", minAge = 3, maxAge = 12, isBuiltIn = true, sortOrder = 7),
            KidTaskTemplateEntity(-8, "喝牛奶", "🥛", 3, period = "morning", category = "生活自理", minAge = 0, maxAge = 14, isBuiltIn = true, sortOrder = 8),
            KidTaskTemplateEntity(-9, "多喝水", "💧", 3, period = "afternoon", category = "生活自理", minAge = 0, maxAge = 18, isBuiltIn = true, sortOrder = 9),
            // 学习
            KidTaskTemplateEntity(-10, "阅读20分钟", "📖", 3, period = "afternoon", category = "学习", minAge = 5, maxAge = 12, isBuiltIn = true, sortOrder = 1),
            KidTaskTemplateEntity(-11, "阅读30分钟", "📖", 3, period = "afternoon", category = "学习", minAge = 7, maxAge = 18, isBuiltIn = true, sortOrder = 2),
            KidTaskTemplateEntity(-12, "练字", "✏️", 3, period = "afternoon", category = "学习", minAge = 5, maxAge = 14, isBuiltIn = true, sortOrder = 3),
            KidTaskTemplateEntity(-13, "完成作业", "📝", 3, period = "afternoon", category = "学习", minAge = 6, maxAge = 18, isBuiltIn = true, sortOrder = 4),
            KidTaskTemplateEntity(-14, "背古诗", "📜", 3, period = "morning", category = "学习", minAge = 4, maxAge = 14, isBuiltIn = true, sortOrder = 5),
            KidTaskTemplateEntity(-15, "学英语", "🔤", 3, period = "afternoon", category = "学习", minAge = 4, maxAge = 18, isBuiltIn = true, sortOrder = 6),
            KidTaskTemplateEntity(-16, "口算练习", "🧮", 3, period = "afternoon", category = "学习", minAge = 5, maxAge = 12, isBuiltIn = true, sortOrder = 7),
            // 运动
            KidTaskTemplateEntity(-17, "跳绳", "🏃", 3, period = "afternoon", category = "运动", minAge = 4, maxAge = 18, isBuiltIn = true, sortOrder = 1),
            KidTaskTemplateEntity(-18, "跑步", "🏃‍♂️", 3, period = "morning", category = "运动", minAge = 5, maxAge = 18, isBuiltIn = true, sortOrder = 2),
            KidTaskTemplateEntity(-19, "拍球", "🏀", 3, period = "afternoon", category = "运动", minAge = 3, maxAge = 12, isBuiltIn = true, sortOrder = 3),
            KidTaskTemplateEntity(-20, "游泳", "🏊", 3, period = "afternoon", category = "运动", minAge = 5, maxAge = 18, isBuiltIn = true, sortOrder = 4),
            KidTaskTemplateEntity(-21, "骑车", "🚲", 3, period = "afternoon", category = "运动", minAge = 4, maxAge = 18, isBuiltIn = true, sortOrder = 5),
            KidTaskTemplateEntity(-22, "做操", "🤸", 3, period = "morning", category = "运动", minAge = 3, maxAge = 14, isBuiltIn = true, sortOrder = 6),
            KidTaskTemplateEntity(-23, "户外活动", "🌳", 3, period = "afternoon", category = "运动", minAge = 0, maxAge = 18, isBuiltIn = true, sortOrder = 7),
            // 家务
            KidTaskTemplateEntity(-24, "收拾玩具", "🧸", 3, period = "evening", category = "家务", minAge = 2, maxAge = 10, isBuiltIn = true, sortOrder = 1),
            KidTaskTemplateEntity(-25, "摆碗筷", "🍽️", 3, period = "evening", category = "家务", minAge = 4, maxAge = 14, isBuiltIn = true, sortOrder = 2),
            KidTaskTemplateEntity(-26, "擦桌子", "🧽", 3, period = "evening", category = "家务", minAge = 4, maxAge = 14, isBuiltIn = true, sortOrder = 3),
            KidTaskTemplateEntity(-27, "倒垃圾", "🗑️", 3, period = "evening", category = "家务", minAge = 6, maxAge = 18, isBuiltIn = true, sortOrder = 4),
            KidTaskTemplateEntity(-28, "整理书桌", "📦", 3, period = "evening", category = "家务", minAge = 6, maxAge = 18, isBuiltIn = true, sortOrder = 5),
            KidTaskTemplateEntity(-29, "浇花", "🌱", 3, period = "morning", category = "家务", minAge = 4, maxAge = 14, isBuiltIn = true, sortOrder = 6),
            KidTaskTemplateEntity(-30, "帮做家务", "🏠", 3, period = "evening", category = "家务", minAge = 6, maxAge = 18, isBuiltIn = true, sortOrder = 7),
            // 才艺
            KidTaskTemplateEntity(-31, "练琴", "🎹", 3, period = "afternoon", category = "才艺", minAge = 4, maxAge = 18, isBuiltIn = true, sortOrder = 1),
            KidTaskTemplateEntity(-32, "画画", "🎨", 3, period = "afternoon", category = "才艺", minAge = 3, maxAge = 18, isBuiltIn = true, sortOrder = 2),
            KidTaskTemplateEntity(-33, "唱歌", "🎤", 3, period = "afternoon", category = "才艺", minAge = 3, maxAge = 18, isBuiltIn = true, sortOrder = 3),
            KidTaskTemplateEntity(-34, "跳舞", "💃", 3, period = "afternoon", category = "才艺", minAge = 4, maxAge = 18, isBuiltIn = true, sortOrder = 4),
            KidTaskTemplateEntity(-35, "手工", "✂️", 3, period = "afternoon", category = "才艺", minAge = 4, maxAge = 14, isBuiltIn = true, sortOrder = 5),
            KidTaskTemplateEntity(-36, "下棋", "♟️", 3, period = "afternoon", category = "才艺", minAge = 5, maxAge = 18, isBuiltIn = true, sortOrder = 6),
            // 社交礼仪
            KidTaskTemplateEntity(-37, "主动问好", "👋", 3, period = "morning", category = "社交礼仪", minAge = 2, maxAge = 12, isBuiltIn = true, sortOrder = 1),
            KidTaskTemplateEntity(-38, "分享玩具", "🎁", 3, period = "afternoon", category = "社交礼仪", minAge = 2, maxAge = 10, isBuiltIn = true, sortOrder = 2),
            KidTaskTemplateEntity(-39, "说谢谢", "🙏", 3, period = "any", category = "社交礼仪", minAge = 2, maxAge = 12, isBuiltIn = true, sortOrder = 3),
            KidTaskTemplateEntity(-40, "帮助他人", "🤝", 3, period = "afternoon", category = "社交礼仪", minAge = 4, maxAge = 18, isBuiltIn = true, sortOrder = 4),
            KidTaskTemplateEntity(-41, "礼貌用语", "😊", 3, period = "morning", category = "社交礼仪", minAge = 2, maxAge = 14, isBuiltIn = true, sortOrder = 5),
            KidTaskTemplateEntity(-42, "排队等候", "🚶", 3, period = "any", category = "社交礼仪", minAge = 3, maxAge = 12, isBuiltIn = true, sortOrder = 6),
            // Additional templates across categories
            KidTaskTemplateEntity(-43, "收拾餐具", "🍴", 3, period = "evening", category = "家务", minAge = 4, maxAge = 14, isBuiltIn = true, sortOrder = 8),
            KidTaskTemplateEntity(-44, "早起问候", "☀️", 3, period = "morning", category = "社交礼仪", minAge = 3, maxAge = 14, isBuiltIn = true, sortOrder = 7),
            KidTaskTemplateEntity(-45, "洗自己的碗", "🧼", 3, period = "evening", category = "家务", minAge = 8, maxAge = 18, isBuiltIn = true, sortOrder = 9),
            KidTaskTemplateEntity(-46, "铺床", "🛏️", 3, period = "morning", category = "生活自理", minAge = 4, maxAge = 14, isBuiltIn = true, sortOrder = 10),
        )
        // Rows are inserted one at a time, not in one transaction. If a failure happens after the
        // first insert, the count is nonzero, and the check above will not insert the rest on a
        // later start.
        for (t in templates) kidDao.insertTemplate(t)
    }

    /**
     * These three suspend and run in the caller's coroutine rather than in viewModelScope, unlike
     * toggleBuiltIn. addTemplate returns what insertTemplate returns.
     */
    suspend fun addTemplate(template: KidTaskTemplateEntity): Long = kidDao.insertTemplate(template)
    suspend fun updateTemplate(template: KidTaskTemplateEntity) = kidDao.updateTemplate(template)
    suspend fun deleteTemplate(id: Long) = kidDao.deleteTemplate(id)

    /**
     * The direction comes from the caller's isCurrentlyHidden, not from _hiddenBuiltInIds. Showing
     * removes the hidden-state row, and hiding inserts a BuiltInTemplateState for the id.
     */
    fun toggleBuiltIn(templateId: Long, isCurrentlyHidden: Boolean) {
        viewModelScope.launch {
            if (isCurrentlyHidden) {
                kidDao.showBuiltIn(templateId)
            } else {
                kidDao.hideBuiltIn(BuiltInTemplateState(templateId))
            }
        }
    }
}
