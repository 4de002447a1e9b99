package com.norrano.zltx.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.ReportRepository
import app.ui.screens.TimelineItem
import com.norrano.zltx.data.local.KidDao
import com.norrano.zltx.data.local.KidTaskEntity
import com.norrano.zltx.data.remote.SyncRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@HiltViewModel
class KidViewModel @Inject constructor(
    private val kidDao: KidDao,
    private val syncRepository: SyncRepository
) : ViewModel() {

    private val _selectedChildId = MutableStateFlow<Long?>(null)

    private val _tasks = MutableStateFlow<List<KidTaskEntity>>(emptyList())

    private val _weeklyReports = MutableStateFlow<List<ReportRepository.WeeklySummary>>(emptyList())

    private val _unreadReplyCount = MutableStateFlow(0)

    fun loadTimelineData(memberId: Long, callback: (List<TimelineItem>) -> Unit) {
        viewModelScope.launch {
            val items = ArrayList<TimelineItem>()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

            // Date range: last 30 days
            val cal = Calendar.getInstance()
            cal.add(Calendar.DATE, -30)
            val from = dateFormat.format(cal.time)
            val to = dateFormat.format(Date())

            // Records from last 30 days
            val records = kidDao.getRecordsByDateRange(memberId, from, to).firstOrNull() ?: emptyList()
            for (record in records) {
                val task = _tasks.value.firstOrNull { it.id == record.taskId }
                val taskName = task?.name ?: ""
                val taskIcon = ""
                val note = if (record.note.isNotBlank()) "${record.note}" else "${record.score}"
                items.add(
                    TimelineItem(
                        date = record.date,
                        taskName = taskName,
                        note = note,
                        taskIcon = taskIcon
                    )
                )
            }

            // Mistakes from the same range, grouped by date and subject
            val fromMs = dateFormat.parse(from)?.time ?: 0L
            val toMs = System.currentTimeMillis()
            val mistakes = kidDao.getMistakesByDateRange(memberId, fromMs, toMs).firstOrNull() ?: emptyList()
            val grouped = mistakes.groupBy { dateFormat.format(Date(it.createdAt)) }
            for ((date, list) in grouped) {
                val bySubject = list.groupBy { it.subject }
                val summary = bySubject.map { (subject, errs) ->
                    "$subject(${errs.size}" 
                }.joinToString("")
                items.add(
                    TimelineItem(
                        date = date,
                        taskName = "",
                        note = summary,
                        taskIcon = ""
                    )
                )
            }

            // Sort by date descending
            if (items.size > 1) items.sortByDescending { it.date }

            // Dedupe
            val seen = HashSet<String>()
            val deduped = ArrayList<TimelineItem>()
            for (e in items) {
                val key = "${e.date}|${e.taskName}|${e.note}"
                if (seen.add(key)) deduped.add(e)
            }
            callback(deduped)
        }
    }

    /** 加载今日每项任务的被拒次数 */
    fun loadTodayRejectedCounts(childId: Long, date: String, onResult: (Map<Long, Int>) -> Unit) {
        viewModelScope.launch {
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
            _weeklyReports.value = ReportRepository.loadWeeklySummaries(kidDao, memberId, 4)
        }
    }

    fun markAllRepliesAsRead(memberId: Long) {
        viewModelScope.launch {
            val today = LocalDate.now().toString()
            kidDao.markRepliesAsRead(memberId, today)
            _unreadReplyCount.value = 0
        }
    }

    fun markRecordRead(recordId: Long) {
        viewModelScope.launch {
            val record = kidDao.getRecordById(recordId) ?: return@launch
            kidDao.updateRecord(record.copy(readStatus = 2, readAt = System.currentTimeMillis(), updatedAt = System.currentTimeMillis()))
            _selectedChildId.value?.let { refreshScore(it) }
        }
    }

    fun markSavingsAchieved(id: Long) {
        viewModelScope.launch {
            kidDao.markSavingsAchieved(id)
            syncRepository.markDirty("kid_savings")
        }
    }
}
