package com.norrano.zltx.data.remote

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.norrano.zltx.data.local.AppDatabase
import com.norrano.zltx.data.local.AppSettingsSyncEntity
import com.norrano.zltx.data.local.CapsuleHistoryEntity
import com.norrano.zltx.data.local.CategoryDao
import com.norrano.zltx.data.local.CategoryEntity
import com.norrano.zltx.data.local.CheckInRecordEntity
import com.norrano.zltx.data.local.EventDao
import com.norrano.zltx.data.local.EventEntity
import com.norrano.zltx.data.local.GiftBookEntity
import com.norrano.zltx.data.local.GiftDao
import com.norrano.zltx.data.local.GiftRecordEntity
import com.norrano.zltx.data.local.GiverProfileEntity
import com.norrano.zltx.data.local.HabitCheckDateEntity
import com.norrano.zltx.data.local.HabitDao
import com.norrano.zltx.data.local.HabitEntity
import com.norrano.zltx.data.local.MoodRecordEntity
import com.norrano.zltx.data.local.ShiftDefinitionDao
import com.norrano.zltx.data.local.ShiftDefinitionEntity
import com.norrano.zltx.data.local.ShiftGroupDao
import com.norrano.zltx.data.local.ShiftGroupEntity
import com.norrano.zltx.data.local.ShiftMemberDao
import com.norrano.zltx.data.local.ShiftMemberEntity
import com.norrano.zltx.data.local.ShiftPatternDao
import com.norrano.zltx.data.local.ShiftPatternEntity
import com.norrano.zltx.data.local.ShiftRecordDao
import com.norrano.zltx.data.local.ShiftRecordEntity
import com.norrano.zltx.data.local.SimpleTodoDao
import com.norrano.zltx.data.local.SimpleTodoEntity
import com.norrano.zltx.data.local.TimeCapsuleDao
import com.norrano.zltx.data.local.TimeCapsuleEntity
import com.norrano.zltx.data.local.TodoDao
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.data.local.UserActionLogDao
import com.norrano.zltx.data.local.UserActionLogEntity

import dagger.hilt.android.qualifiers.ApplicationContext

import java.lang.reflect.Type

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.sync.Mutex

/**
 * This class holds one sync config for each table. Each save lambda casts pulled rows with `as`.
 * If the class token in a config does not match the entity its Dao takes, the cast throws
 * ClassCastException when the first row is saved. Rows are written one at a time, so rows saved
 * before the failing one stay stored. time_capsules passes since as a String because its Dao query
 * takes a String.
 */
class SyncRepository(
    private val apiService: ApiService,
    private val todoDao: TodoDao,
    private val simpleTodoDao: SimpleTodoDao,
    private val habitDao: HabitDao,
    private val giftDao: GiftDao,
    private val timeCapsuleDao: TimeCapsuleDao,
    private val shiftGroupDao: ShiftGroupDao,
    private val shiftDefinitionDao: ShiftDefinitionDao,
    private val shiftMemberDao: ShiftMemberDao,
    private val shiftRecordDao: ShiftRecordDao,
    private val shiftPatternDao: ShiftPatternDao,
    private val eventDao: EventDao,
    private val categoryDao: CategoryDao,
    private val userActionLogDao: UserActionLogDao,
    private val appDatabase: AppDatabase,
    @ApplicationContext private val context: Context,
) {
    
    /**
     * With MODE_PRIVATE, the "sync_prefs" file can only be opened by this app.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("sync_prefs", Context.MODE_PRIVATE)
    
    // Boolean 0/1 변환을 위한 Gson TypeAdapter
    object BooleanToIntSerializer : JsonSerializer<Boolean> {
        override fun serialize(src: Boolean?, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement {
            // Both null and false become 0, and only true becomes 1. The field is written as a
            // number, not a JSON boolean, so a true flag goes out as 1.
            return JsonPrimitive(if (src == true) 1 else 0)
        }
    }
    
    /**
     * In Kotlin, Boolean::class.java is the primitive boolean and javaObjectType is
     * java.lang.Boolean. Gson looks these up as separate types, so both must be registered.
     * Otherwise nullable Boolean fields would still be written as true/false. This adapter only
     * affects writing JSON.
     */
    private val gson: Gson = com.google.gson.GsonBuilder()
        .registerTypeAdapter(Boolean::class.java, BooleanToIntSerializer)
        .registerTypeAdapter(Boolean::class.javaObjectType, BooleanToIntSerializer)
        .create()
    /**
     * This is a separate instance from gson, so the boolean-to-int encoding used for pushes never
     * reaches pull parsing, and pull settings never change what is pushed.
     */
    private val nullSafePullGson: Gson =
        com.google.gson.GsonBuilder()
            .registerTypeAdapterFactory(NullSafePullGsonFactory())
            .create()

    /**
     * Mutex is not reentrant. A coroutine that already holds it and calls lock again suspends
     * forever.
     */
    private val mutex = Mutex()
    
    @Volatile private var _state: SyncState = SyncState.IDLE
    /**
     * One pending signal can wait in the buffer for a slow collector. While it is pending, further
     * tryEmit calls return false, so a burst of changes collapses into one signal. With replay 0
     * and no collector, signals are dropped and not kept for later.
     */
    private val _dirtySignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val dirtySignal: SharedFlow<Unit> = _dirtySignal
    
    /**
     * This uses the same one-slot buffer as the dirty signal, so repeated resumes before a
     * collector runs collapse into one signal.
     */
    private val appResumeSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    
    /**
     * This lives only in memory, so every new instance starts at 0 until a value is assigned.
     */
    @Volatile private var _lastSyncTime: Long = 0L

    @Volatile private var _lastError: String? = null
    @Volatile private var _pulledCount: Int = 0
    @Volatile private var _pushedCount: Int = 0

    // 테이블별 동기화 설정: 로컬 변경 조회, 받은 행 저장(행마다 개별 저장), 서버 전송, 서버에서 받기
    private val tables = listOf(
        TableSyncConfig("todos", todoDao::getChangedSince, { list -> list.forEach { todoDao.insert(it as TodoEntity) } }, apiService::syncTodos, apiService::pullTodos, TodoEntity::class.java),
        TableSyncConfig("simple_todos", simpleTodoDao::getChangedSince, { list -> list.forEach { simpleTodoDao.insert(it as SimpleTodoEntity) } }, apiService::syncSimpleTodos, apiService::pullSimpleTodos, SimpleTodoEntity::class.java),
        TableSyncConfig("habits", habitDao::getChangedSince, { list -> list.forEach { habitDao.insert(it as HabitEntity) } }, apiService::syncHabits, apiService::pullHabits, HabitEntity::class.java),
        TableSyncConfig("habit_check_dates", habitDao::getCheckDatesChangedSince, { list -> list.forEach { habitDao.insertCheckDate(it as HabitCheckDateEntity) } }, apiService::syncHabitCheckDates, apiService::pullHabitCheckDates, HabitCheckDateEntity::class.java),
        TableSyncConfig("check_in_records", habitDao::getRecordsChangedSince, { list -> list.forEach { habitDao.insertRecord(it as CheckInRecordEntity) } }, apiService::syncCheckInRecords, apiService::pullCheckInRecords, CheckInRecordEntity::class.java),
        TableSyncConfig("mood_records", habitDao::getMoodsChangedSince, { list -> list.forEach { habitDao.insertMood(it as MoodRecordEntity) } }, apiService::syncMoodRecords, apiService::pullMoodRecords, MoodRecordEntity::class.java),
        TableSyncConfig("gift_books", giftDao::getBooksChangedSince, { list -> list.forEach { giftDao.upsertBook(it as GiftBookEntity) } }, apiService::syncGiftBooks, apiService::pullGiftBooks, GiftBookEntity::class.java),
        TableSyncConfig("gift_records", giftDao::getRecordsChangedSince, { list -> list.forEach { giftDao.upsertRecord(it as GiftRecordEntity) } }, apiService::syncGiftRecords, apiService::pullGiftRecords, GiftRecordEntity::class.java),
        TableSyncConfig("giver_profiles", giftDao::getProfilesChangedSince, { list -> list.forEach { giftDao.upsertProfile(it as GiverProfileEntity) } }, apiService::syncGiverProfiles, apiService::pullGiverProfiles, GiverProfileEntity::class.java),
        TableSyncConfig(
            "time_capsules",
            { since -> timeCapsuleDao.getChangedSince(since.toString()) },
            { list -> list.forEach { timeCapsuleDao.insert(it as TimeCapsuleEntity) } },
            apiService::syncTimeCapsules,
            apiService::pullTimeCapsules,
            TimeCapsuleEntity::class.java,
        ),
        TableSyncConfig(
            "capsule_history",
            timeCapsuleDao::getHistoryChangedSince,
            { list -> list.forEach { timeCapsuleDao.insertHistory(it as CapsuleHistoryEntity) } },
            apiService::syncCapsuleHistory,
            apiService::pullCapsuleHistory,
            CapsuleHistoryEntity::class.java,
        ),
        TableSyncConfig(
            "shift_groups",
            shiftGroupDao::getChangedSince,
            { list -> list.forEach { shiftGroupDao.insert(it as ShiftGroupEntity) } },
            apiService::syncShiftGroups,
            apiService::pullShiftGroups,
            ShiftGroupEntity::class.java,
        ),
        TableSyncConfig(
            "shift_definitions",
            shiftDefinitionDao::getChangedSince,
            { list -> list.forEach { shiftDefinitionDao.insert(it as ShiftDefinitionEntity) } },
            apiService::syncShiftDefinitions,
            apiService::pullShiftDefinitions,
            ShiftDefinitionEntity::class.java,
        ),
        TableSyncConfig(
            "shift_members",
            shiftMemberDao::getChangedSince,
            { list -> list.forEach { shiftMemberDao.insert(it as ShiftMemberEntity) } },
            apiService::syncShiftMembers,
            apiService::pullShiftMembers,
            ShiftMemberEntity::class.java,
        ),
        TableSyncConfig(
            "shift_records",
            shiftRecordDao::getChangedSince,
            { list -> list.forEach { shiftRecordDao.insert(it as ShiftRecordEntity) } },
            apiService::syncShiftRecords,
            apiService::pullShiftRecords,
            ShiftRecordEntity::class.java,
        ),
        TableSyncConfig(
            "shift_patterns",
            shiftPatternDao::getChangedSince,
            { list -> list.forEach { shiftPatternDao.insert(it as ShiftPatternEntity) } },
            apiService::syncShiftPatterns,
            apiService::pullShiftPatterns,
            ShiftPatternEntity::class.java,
        ),
        TableSyncConfig(
            "categories",
            categoryDao::getChangedSince,
            { list -> list.forEach { categoryDao.insert(it as CategoryEntity) } },
            apiService::syncCategories,
            apiService::pullCategories,
            CategoryEntity::class.java,
        ),
        TableSyncConfig(
            "user_action_logs",
            userActionLogDao::getChangedSince,
            { list -> list.forEach { userActionLogDao.insert(it as UserActionLogEntity) } },
            apiService::syncUserActionLogs,
            apiService::pullUserActionLogs,
            UserActionLogEntity::class.java,
        ),
        TableSyncConfig(
            "events",
            eventDao::getChangedSince,
            { list -> list.forEach { eventDao.insert(it as EventEntity) } },
            apiService::syncEvents,
            apiService::pullEvents,
            EventEntity::class.java,
        ),
        TableSyncConfig(
            "app_settings_sync",
            { since -> appDatabase.appSettingsSyncDao().getChangedSince(since) },
            { rows -> rows.forEach { appDatabase.appSettingsSyncDao().upsert(it as AppSettingsSyncEntity) } },
            apiService::syncAppSettings,
            apiService::pullAppSettings,
            AppSettingsSyncEntity::class.java,
        ),
    )
}
