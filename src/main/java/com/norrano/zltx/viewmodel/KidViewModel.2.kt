package com.norrano.zltx.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrano.zltx.data.local.KidChildEntity
import com.norrano.zltx.data.local.KidDao
import com.norrano.zltx.data.local.KidFamilyEntity
import com.norrano.zltx.data.local.KidRewardEntity
import com.norrano.zltx.data.local.KidTaskEntity
import com.norrano.zltx.data.local.KidTaskTemplateEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

data class KidTask(
    val record: KidTaskEntity,
    val template: KidTaskTemplateEntity
)

@HiltViewModel
class KidViewModel @Inject constructor(
    private val kidDao: KidDao,
    @ApplicationContext private val appContext: Context
) : ViewModel() {

    private val _currentFamily = MutableStateFlow<KidFamilyEntity?>(null)

    /**
     * Zero or below means no child is selected; every loader then emits nothing or an empty list.
     */
    private val _selectedChildId = MutableStateFlow(0L)

    /**
     * StateFlow ignores a value equal to the current one, so each refresh must set a new value for
     * today's records to be queried again.
     */
    private val _refreshTrigger = MutableStateFlow(0L)

    // 为当前家庭的孩子写入一组默认奖励
    private suspend fun insertDefaultRewards(childId: Long) {
        // Without a current family, no rewards are written.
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
        for ((name, points) in defaultRewards) {
            kidDao.insertReward(KidRewardEntity(0L, family.id, childId, name, points))
        }
    }

    private fun listenKidSyncSignal() {
        viewModelScope.launch {
            val prefs = appContext.getSharedPreferences("kid_habit", android.content.Context.MODE_PRIVATE)
            // Start from the stored value so that a signal written before this ViewModel existed
            // does not trigger a reload; only a strictly larger timestamp counts as new.
            var lastSync = prefs.getLong("kid_sync_completed", 0L)
            // 先等待 300ms，之后每 300ms 轮询一次同步信号
            kotlinx.coroutines.delay(300L)
            // Polls until viewModelScope is cancelled, since each delay is a cancellation point.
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
            _selectedChildId.collect { childId ->
                if (childId <= 0) return@collect
            }
        }
    }

    private fun loadFamily() {
        viewModelScope.launch {
            // flatMapLatest drops the previous family's combined query whenever the first family
            // changes.
            kidDao.getFirstFamily().flatMapLatest { family ->
                if (family == null) {
                    // With no family, children and member names are reset to empty lists.
                    flowOf(Triple<KidFamilyEntity?, List<KidChildEntity>, List<String>>(null, emptyList(), emptyList()))
                } else {
                    combine(
                        kidDao.getChildren(family.id),
                        kidDao.getTodos(family.id),
                        kidDao.getFamilyMemberNames(family.id)
                    ) { children, todos, memberNames ->
                        Triple(family, children, memberNames)
                    }
                }
            }.collect { (family, children, memberNames) ->
                _currentFamily.value = family
                _children.value = children
                _familyMemberNames.value = memberNames
                // The first child is selected only when none is selected yet, so an existing
                // choice is kept.
                if (_selectedChildId.value <= 0 && children.isNotEmpty()) {
                    _selectedChildId.value = children.first().id
                }
            }
        }
    }

    private fun loadParentTasks() {
        viewModelScope.launch {
            _currentFamily.collect { family ->
                if (family == null) return@collect
            }
        }
    }

    private fun loadPendingRecords() {
        viewModelScope.launch {
            _currentFamily.collect { family ->
                if (family == null) return@collect
            }
        }
    }

    private fun loadRewards() {
        viewModelScope.launch {
            _selectedChildId.collect { childId ->
                if (childId <= 0) return@collect
            }
        }
    }

    private fun loadTasks() {
        viewModelScope.launch {
            _selectedChildId.flatMapLatest { childId ->
                if (childId <= 0) flowOf(emptyList<KidTask>())
                else kidDao.getTasks(childId).map { records ->
                    records.map { record ->
                        val template = kidDao.getTaskTemplateById(record.templateId)
                        KidTask(record = record, template = template)
                    }
                }
            }.collect { _todoList.value = it }
        }
    }

    private fun loadTodayRecords() {
        viewModelScope.launch {
            // The trigger is combined in so that a refresh queries again with a freshly computed
            // date even when the selected child is unchanged.
            combine(_selectedChildId, _refreshTrigger) { childId, _ -> childId }
                .flatMapLatest { childId ->
                    if (childId <= 0) flowOf(emptyList())
                    else {
                        // The query recomputes the ISO date each time (e.g. "2024-03-05") and
                        // passes it as both bounds, so the range covers one day.
                        val today = LocalDate.now().toString()
                        kidDao.getTaskRecordsByDateRange(childId, today, today)
                    }
                }
                .collect {
                    _allRecord.value = it
                }
        }
    }
}
