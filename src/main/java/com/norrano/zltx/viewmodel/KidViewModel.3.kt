package com.norrano.zltx.viewmodel

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrano.zltx.data.local.KidDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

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
 */
@HiltViewModel
class KidViewModel @Inject constructor(
    private val kidDao: KidDao,
    private val prefs: SharedPreferences
) : ViewModel() {

    private val _tasks = MutableStateFlow<List<KidTask>>(emptyList())
    private val _members = MutableStateFlow<List<KidMember>>(emptyList())
    private val _currentMemberId = MutableStateFlow<Long?>(null)

    /**
     * Holds earned, spent and remaining points in that order, as filled by refreshScore.
     */
    private val _billData = MutableStateFlow(Triple(0, 0, 0))

    private val _recordsHistory = MutableStateFlow<List<RecordEntity>>(emptyList())
    private val _rewardsHistory = MutableStateFlow<List<RewardEntity>>(emptyList())
    private val _redeemRecords = MutableStateFlow<List<RedeemRecord>>(emptyList())

    private val _statsData = MutableStateFlow(Triple(0, 0, 0))
    private val _pointsTrend = MutableStateFlow<List<PointsTrendPoint>>(emptyList())
    private var priceMigrated = false

    private val _parentPinEnabled = MutableStateFlow(false)
    private val _parentPinUnlocked = MutableStateFlow(false)
    private val _totalScore = MutableStateFlow(0)

    private fun migrateRewardPrices() {
        if (prefs.getBoolean("kid_price_migrated", false)) return
        // Stops repeat calls on this instance from launching the migration twice.
        if (priceMigrated) return
        priceMigrated = true
        // The flag is saved before the coroutine runs, so the migration is tried at most once per
        // install. It is not retried if the coroutine is cancelled or the check below skips it.
        prefs.edit().putBoolean("kid_price_migrated", true).apply()
        viewModelScope.launch {
            // 保护：如果本地奖品库已有数据（比如从云端恢复），不覆盖价格
            val localRewards = kidDao.getAllRewardsSync()
            // A non-empty reward library skips every update below, including the template scores.
            // Because the flag is already set, that skip is permanent.
            if (localRewards.isNotEmpty()) {
                Log.d("KidViewModel", "跳过价格迁移：本地已有 ${localRewards.size} 条奖品（云端恢复）")
                return@launch
            }
            // Each call sets the cost for the rewards matched by that keyword.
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
        viewModelScope.launch {
            val earned = kidDao.getTotalEarnedScore(memberId).toInt()
            val spent = kidDao.getTotalSpentScore(memberId).toInt()
            // Remaining is clamped at zero, so the bill can show earned minus spent without
            // matching it. For example, earned 100 and spent 130 give (100, 130, 0).
            val remaining = (earned - spent).coerceAtLeast(0)
            _totalScore.value = remaining
            _billData.value = Triple(earned, spent, remaining)
        }
    }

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
