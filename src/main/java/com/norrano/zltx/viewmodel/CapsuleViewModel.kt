/*
 * Manages time capsules in Room. Pending and opened capsules are exposed as StateFlows, and
 * create, delete, open and reseal each write the capsule row and its history inside one
 * transaction. Each action then schedules or cancels the capsule's alarm, and after the
 * transaction it marks time_capsules and capsule_history dirty for SyncRepository. markAsOpened
 * and reseal share a Mutex, so their read-then-write sequences cannot interleave.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.TimeCapsuleEntity
import java.time.LocalDateTime
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import com.norrano.zltx.data.local.AppDatabase
import com.norrano.zltx.data.local.CapsuleHistoryEntity
import com.norrano.zltx.data.remote.SyncRepository
import com.norrano.zltx.notification.CapsuleAlarmReceiver
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.reminder.schedule.CapsuleScheduler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/** 胶囊是否可开启（openDate + openTime 已到） */
fun TimeCapsuleEntity.canOpen(): Boolean {
    // Joins openDate and openTime with "T" for LocalDateTime.parse, using midnight when no time is
    // set. It is true from the target instant onward, and any unparsable value yields false, so
    // the capsule stays locked.
    return try {
        val target = if (openTime != null) {
            LocalDateTime.parse("${openDate}T$openTime")
        } else {
            LocalDateTime.parse("${openDate}T00:00")
        }
        !LocalDateTime.now().isBefore(target)
    } catch (_: Exception) { false }
}

@HiltViewModel
class CapsuleViewModel @Inject constructor(
    private val appDatabase: AppDatabase,
    private val syncRepository: SyncRepository,
    @param:ApplicationContext private val context: Context
) : ViewModel() {

    private val dao = appDatabase.timeCapsuleDao()
    private val scheduler = CapsuleScheduler(context)
    /**
     * Guards only markAsOpened and reseal; createCapsule and deleteCapsule run without it.
     */
    private val mutex = Mutex()

    /** 잠긴 (열기 전) 캡슐 */
    val pendingCapsules: StateFlow<List<TimeCapsuleEntity>> =
        dao.getPendingFlow()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /** 열린 캡슐 */
    val openedCapsules: StateFlow<List<TimeCapsuleEntity>> =
        dao.getOpenedFlow()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /** 잠긴 (열기 전) 캡슐 개수 */
    val pendingCount: StateFlow<Int> =
        dao.getPendingFlow()
            .map { list -> list.size }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)

    /** 캡슐 생성 및 알람 등록 */
    fun createCapsule(
        title: String,
        content: String,
        openDate: String,
        openTime: String?,
        reminderNodes: List<String>,
        eventId: Long?
    ) {
        viewModelScope.launch {
            // updatedAt holds epoch milliseconds as a string, while createdAt and history dates
            // use minute-precision "yyyy-MM-dd HH:mm".
            val nowMillis = System.currentTimeMillis().toString()
            val nowDateStr = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))

            appDatabase.withTransaction {
                // Builds JSON array text by hand: nodes a and b become ["a","b"], and an empty
                // list becomes ["today"].
                val reminderStr = if (reminderNodes.isEmpty()) "[\"today\"]" else "[\"${reminderNodes.joinToString("\",\"")}\"]"

                val capsule = TimeCapsuleEntity(
                    title = title,
                    content = content,
                    openDate = openDate,
                    openTime = openTime,
                    eventId = eventId,
                    reminderNodes = reminderStr,
                    createdAt = nowDateStr,
                    updatedAt = nowMillis
                )

                // The returned row id links the history row and serves as the alarm id.
                val newId = dao.insert(capsule)

                // 생성 이력 기록
                val history = CapsuleHistoryEntity(
                    capsuleId = newId,
                    actionType = "create",
                    actionDate = nowDateStr,
                    targetOpenDate = openDate
                )
                dao.insertHistory(history)

                // With no openTime the alarm fires at 08:00, while canOpen already allows opening
                // from midnight that day.
                scheduler.schedule(title, openDate, openTime ?: "08:00", newId)
            }
            
            // Runs only after the transaction commits; an exception inside it ends the coroutine
            // before sync is flagged.
            syncRepository.markDirty("time_capsules")
            syncRepository.markDirty("capsule_history")
        }
    }

    /** 캡슐 삭제 (알람 해제 포함) */
    fun deleteCapsule(entity: TimeCapsuleEntity) {
        viewModelScope.launch {
            val nowMillis = System.currentTimeMillis().toString()
            appDatabase.withTransaction {
                dao.softDelete(entity.id, nowMillis)
                // Capsule rows take the timestamp as a string, but history rows take it as a Long.
                dao.softDeleteHistory(entity.id, System.currentTimeMillis())
            }

            // 알람 해제 (요청 코드: ID 해시 + 50000)
            val id = entity.id
            val alarmContext = scheduler.context
            // Folds the 64-bit id into a non-negative Int by XOR of its high and low halves, then
            // adds 50000; for example, id 7 gives 7 + 50000 = 50007. Cancelling reaches the
            // scheduled alarm only if this code and an equal intent were used when it was set.
            val pendingIntent = PendingIntent.getBroadcast(
                alarmContext,
                ((id xor (id ushr 32)).toInt() and 0x7fffffff) + 50000,
                Intent(alarmContext, CapsuleAlarmReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            scheduler.alarmManager.cancel(pendingIntent)
            // Also cancels the PendingIntent token itself, so it cannot be reused after the alarm
            // is removed.
            pendingIntent.cancel()
            
            syncRepository.markDirty("time_capsules")
            syncRepository.markDirty("capsule_history")
        }
    }

    /** 이벤트 ID로 캡슐 관찰 */
    fun getByEventId(eventId: Long): Flow<TimeCapsuleEntity?> = dao.getByEventId(eventId)

    /** ID로 캡슐 관찰 */
    fun getById(id: Long): Flow<TimeCapsuleEntity?> = dao.getById(id)

    /** 캡슐 상태 변이 이력 관찰 */
    fun getHistory(capsuleId: Long): Flow<List<CapsuleHistoryEntity>> = dao.getHistory(capsuleId)

    /**
     * 캡슐 열람 처리 및 알람 해제
     */
    fun markAsOpened(id: Long) {
        viewModelScope.launch {
            mutex.withLock {
                // A missing capsule, one already opened, or one not yet due exits without writing.
                // Under the mutex, rapid repeat calls therefore record at most one unlock.
                val capsule = dao.getByIdSync(id) ?: return@withLock
                if (capsule.isOpened || !capsule.canOpen()) return@withLock

                val nowDateStr = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
                val nowMillis = System.currentTimeMillis().toString()

                appDatabase.withTransaction {
                    dao.markAsOpened(id, nowDateStr, nowMillis)

                    // 열람 이력 기록
                    val history = CapsuleHistoryEntity(
                        capsuleId = id,
                        actionType = "unlock",
                        actionDate = nowDateStr,
                        targetOpenDate = null
                    )
                    dao.insertHistory(history)

                    // 알람 해제 (요청 코드: ID 해시 + 50000)
                    val alarmContext = scheduler.context
                    // Same request code derivation as deleteCapsule, so both target the same
                    // alarm.
                    val pendingIntent = PendingIntent.getBroadcast(
                        alarmContext,
                        ((id xor (id ushr 32)).toInt() and 0x7fffffff) + 50000,
                        Intent(alarmContext, CapsuleAlarmReceiver::class.java),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    scheduler.alarmManager.cancel(pendingIntent)
                    pendingIntent.cancel()
                }
                
                syncRepository.markDirty("time_capsules")
                syncRepository.markDirty("capsule_history")
            }
        }
    }

    /**
     * 캡슐 다시 봉인 (Reseal)
     * - 캡슐을 새로운 개봉 날짜로 다시 잠금 처리하고, 새 알람을 등록합니다.
     * - 메모(note)를 이력에 저장합니다.
     */
    fun reseal(id: Long, newOpenDate: String, note: String?) {
        viewModelScope.launch {
            mutex.withLock {
                val nowDateStr = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
                val nowMillis = System.currentTimeMillis().toString()
                
                // No opened or due check here; any existing capsule is reset to unopened with the
                // new date and keeps its original openTime.
                val capsule = dao.getByIdSync(id) ?: return@withLock

                // 상태 업데이트 (개봉 날짜 변경, 열람 상태 초기화)
                val updatedCapsule = capsule.copy(
                    openDate = newOpenDate,
                    isOpened = false,
                    openedAt = null,
                    updatedAt = nowMillis
                )

                appDatabase.withTransaction {
                    // 1. 캡슐 엔티티 업데이트
                    dao.update(updatedCapsule)

                    // 2. 이력 기록 (reseal 타입)
                    val resealHistory = CapsuleHistoryEntity(
                        capsuleId = id,
                        actionType = "reseal",
                        actionDate = nowDateStr,
                        targetOpenDate = newOpenDate,
                        note = note
                    )
                    dao.insertHistory(resealHistory)

                    // 3. 새로운 알람 등록
                    scheduler.schedule(capsule.title, newOpenDate, capsule.openTime ?: "08:00", id)
                }
                
                syncRepository.markDirty("time_capsules")
                syncRepository.markDirty("capsule_history")
            }
        }
    }
}
