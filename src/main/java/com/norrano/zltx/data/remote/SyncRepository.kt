/*
 * Keeps the local database tables and a server in step in both directions, one table at a time, by
 * a watermark per table and direction kept in SharedPreferences. sync() holds a mutex and walks
 * the fixed table list in order: for each table it pushes the rows changed since the push
 * watermark, then pulls the rows changed since the pull watermark, and moves each watermark
 * forward only when rows actually moved. markDirty steps a table's push watermark back and raises
 * dirtySignal, and resetTimestamps wipes every stored watermark and log. Outgoing entities become
 * JSON maps with booleans as 0/1, and pulled maps have 0/1 turned back into booleans before Gson
 * rebuilds the entity class.
 */
package com.norrano.zltx.data.remote

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonDeserializer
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

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import com.google.gson.reflect.TypeToken

/**
 * Owns one DAO or API method pair per synced table and wires them into the tables list, so adding
 * a table means adding a DAO parameter and a TableSyncConfig entry.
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
     * Holds both kinds of watermark under the keys last_pushed_<table> and last_pulled_<table>,
     * plus the JSON sync log, all in one file that resetTimestamps clears as a whole.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("sync_prefs", Context.MODE_PRIVATE)
    
    // Boolean 0/1 변환을 위한 Gson TypeAdapter
    object BooleanToIntSerializer : JsonSerializer<Boolean> {
        // Called for both the primitive and the boxed Boolean type, so a null boxed value is
        // written as 0 just like false.
        override fun serialize(src: Boolean?, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement {
            return JsonPrimitive(if (src == true) 1 else 0)
        }
    }
    
    /**
     * Used for outgoing JSON and for reading pull envelopes; the serializer only affects writing,
     * so parsing through it still reads ordinary JSON.
     */
    private val gson: Gson = com.google.gson.GsonBuilder()
        .registerTypeAdapter(Boolean::class.java, BooleanToIntSerializer)
        .registerTypeAdapter(Boolean::class.javaObjectType, BooleanToIntSerializer)
        .create()
    // 同步日志用普通 Gson 读写：上面的 gson 把 Boolean 写成 0/1，读回时会失败
    private val logGson = Gson()
    /**
     * Rebuilds pulled entities; the Boolean deserializer is registered for the primitive boolean
     * class only, alongside a factory that is applied to every type.
     */
    private val nullSafePullGson: Gson =
        com.google.gson.GsonBuilder()
            .registerTypeAdapterFactory(NullSafePullGsonFactory())
            .registerTypeAdapter(
                Boolean::class.java,
                JsonDeserializer<Boolean> { json, _, _ ->
                    json.isJsonNull || json.asBoolean
                }
            )
            .create()

    /**
     * Serialises whole sync() runs, so two callers never push or pull the same table at once or
     * race on the watermarks.
     */
    private val mutex = Mutex()
    
    /**
     * Volatile because getSyncState may read it from a thread other than the one running sync().
     */
    @Volatile private var _state: SyncState = SyncState.IDLE
    /**
     * tryEmit never suspends; once the single buffer slot is full, further signals are dropped, so
     * a burst of markDirty calls collapses into one pending signal.
     */
    private val _dirtySignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val dirtySignal: SharedFlow<Unit> = _dirtySignal
    
    /**
     * Exposed as a mutable flow so outside code can emit into it; nothing in this class emits to
     * it or collects it.
     */
    val appResumeSignal: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)
    
    /**
     * Set at the end of every sync() run that gets past the lock, whether or not a table failed.
     */
    @Volatile private var _lastSyncTime: Long = 0L

    @Volatile private var _lastError: String? = null
    /**
     * These hold the totals of the most recent completed run only, not running sums across runs.
     */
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

    /**
     * A missing key reads as 0, so a table that has never been pushed sends every row whose change
     * stamp is above 0.
     */
    private fun getLastPushedAt(table: String): Long = prefs.getLong("last_pushed_$table", 0L)
    private fun setLastPushedAt(table: String, value: Long) {
        // apply() writes asynchronously; the in-memory value is visible to the next read at once.
        prefs.edit().putLong("last_pushed_$table", value).apply()
    }

    private fun getLastPulledAt(table: String): Long = prefs.getLong("last_pulled_$table", 0L)
    private fun setLastPulledAt(table: String, value: Long) {
        // Only sync() sets this, and only after a pull that returned at least one row.
        prefs.edit().putLong("last_pulled_$table", value).apply()
    }

    fun getLastSyncTime(): Long = _lastSyncTime

    fun getSyncLogs(): List<SyncLogEntry> {
        // No stored log yields an empty list without parsing.
        val json = prefs.getString("sync_logs", null) ?: return emptyList()
        val type = object : TypeToken<List<SyncLogEntry>>() {}.type
        // A stored value that fails to parse also yields an empty list, and the next addLog then
        // overwrites it with just the new entry.
        return try { logGson.fromJson<List<SyncLogEntry>>(json, type)!! } catch (e: Exception) { emptyList() }
    }

    /**
     * Read-modify-write on the stored JSON; each call adds exactly one entry.
     */
    private fun addLog(entry: SyncLogEntry) {
        val logs = getSyncLogs().toMutableList()
        logs.add(entry)
        // Keep last 50 entries
        if (logs.size > 50) {
            // Dropping one oldest entry per added entry keeps the log at 50 once it reaches that
            // size: 50 stored plus 1 new makes 51, so index 0 is removed.
            logs.removeAt(0)
        }
        prefs.edit().putString("sync_logs", logGson.toJson(logs)).apply()
    }

    /**
     * Takes a snapshot of the volatile fields one read at a time, so a status built while sync()
     * runs may mix values from before and after a step.
     */
    private fun currentStatus(): SyncStatus =
        SyncStatus(_state, _lastSyncTime, _lastError, _pushedCount, _pulledCount)

    // Converts entities to generic JSON maps via a Gson round trip
    private fun entityToJsonList(entities: List<Any>): List<Map<String, Any?>> =
        entities.map { entity ->
            val json = gson.toJson(entity)
            // Parsing into a plain Map makes Gson's default object adapter choose the value types,
            // so numbers come back as Double and booleans as the 0 or 1 written by gson.
            @Suppress("UNCHECKED_CAST")
            gson.fromJson(json, Map::class.java) as Map<String, Any?>
        }

    // Numeric 0/1 values of boolean fields are turned into booleans before deserializing
    private fun <T> jsonListToEntities(list: List<Map<String, Any?>>, clazz: Class<*>): List<T> {
        // Only fields declared directly on the class are checked; inherited boolean fields keep
        // whatever value the server sent.
        val booleanFieldNames = clazz.declaredFields
            .filter {
                it.type == Boolean::class.javaObjectType || it.type == Boolean::class.javaPrimitiveType
            }
            .map { it.name }
            .toSet()
        return list.map { row ->
            val map = row.toMutableMap()
            for (name in booleanFieldNames) {
                // Only numeric values are converted; a value already sent as a JSON boolean, a
                // string or null passes through unchanged.
                val number = map[name] as? Number
                if (number != null) {
                    // For example a row with done=1 becomes done=true and done=0 becomes false,
                    // and any non-zero number such as 2 also becomes true.
                    map[name] = number.toInt() != 0
                }
            }
            // The map is written back to JSON and read as clazz, so field names in the server rows
            // must match the entity's field names.
            val json = nullSafePullGson.toJson(map)
            @Suppress("UNCHECKED_CAST")
            nullSafePullGson.fromJson(json, clazz) as T
        }
    }

    fun getSyncState(): SyncStatus = currentStatus()

    /**
     * A table with no key yet is set to 1 rather than 0; after a push the value is the push start
     * time, so for example 5001 becomes 5000.
     */
    fun markDirty(tableName: String) {
        val last = getLastPushedAt(tableName)
        if (last > 0) {
            // Stepping back one millisecond makes the next getChangedSince cover rows stamped
            // exactly at the old watermark minus one, pairing with the +1 rule in sync().
            setLastPushedAt(tableName, last - 1L)
        } else {
            setLastPushedAt(tableName, 1L)
        }
        // Recorded as a successful dirty entry with zero rows, so the log shows when a table was
        // marked even if no sync follows.
        addLog(SyncLogEntry(tableName = tableName, direction = "dirty", rowCount = 0, success = true))
        _dirtySignal.tryEmit(Unit)
    }

    fun resetTimestamps() {
        // commit() writes synchronously, so watermarks and the sync log are both gone before the
        // in-memory fields are reset.
        prefs.edit().clear().commit()
        _state = SyncState.IDLE
        _lastSyncTime = 0L
        _lastError = null
        _pushedCount = 0
        _pulledCount = 0
    }

    /**
     * Returns a status even when a table fails; errors go to lastError, the log and the ERROR
     * state instead of being thrown.
     */
    suspend fun sync(): SyncStatus = mutex.withLock {
        // Callers waiting on the lock see the state only after the previous run has set it back to
        // IDLE or ERROR.
        if (_state == SyncState.SYNCING) return@withLock currentStatus()
        _state = SyncState.SYNCING
        _lastError = null
        var totalPushed = 0
        var totalPulled = 0
        var hasError = false

        // Order matters where rows refer to each other, since each table is pushed and pulled
        // fully before the next one starts.
        for (config in tables) {
            try {
                // Each table's push and pull are inside one try, so a push failure skips that
                // table's pull, while a successful push whose pull then fails keeps its new push
                // watermark.
                val lastPushed = getLastPushedAt(config.tableName)
                val pushStartedAt = System.currentTimeMillis()
                // pushBatch also sets config.pushedUpTo, which the next line reads; it holds a
                // meaningful value only when pushed is above 0.
                val pushed = config.pushBatch(lastPushed)
                if (pushed > 0) {
                    // This stores the wall-clock time taken before the push, so a row changed while
                    // the push runs goes out next time. A pushed row stamped in that same
                    // millisecond moves it one on, so markDirty's step back does not send it again.
                    setLastPushedAt(config.tableName, if (config.pushedUpTo >= pushStartedAt) pushStartedAt + 1 else pushStartedAt)
                    totalPushed += pushed
                    addLog(SyncLogEntry(tableName = config.tableName, direction = "push", rowCount = pushed, success = true))
                }

                val lastPulled = getLastPulledAt(config.tableName)
                val pullStartedAt = System.currentTimeMillis()
                // The pull watermark is left alone when zero rows come back, so an empty or null
                // response does not advance it.
                val pulled = config.pullBatch(lastPulled)
                if (pulled > 0) {
                    // The time taken before the pull, so a row the server stores while the pull
                    // runs comes with the next one.
                    setLastPulledAt(config.tableName, pullStartedAt)
                    totalPulled += pulled
                    addLog(SyncLogEntry(tableName = config.tableName, direction = "pull", rowCount = pulled, success = true))
                }
            } catch (e: CancellationException) {
                // Cancellation resets the state and rethrows without updating counts or
                // lastSyncTime, and the lock is released by withLock.
                _state = SyncState.IDLE
                throw e
            } catch (e: Exception) {
                // Only the message of the last failing table survives, since later failures
                // overwrite it.
                _lastError = "${config.tableName}: ${e.message}"
                addLog(SyncLogEntry(tableName = config.tableName, direction = "sync", rowCount = 0, success = false, errorMessage = e.message))
                hasError = true
            }
        }

        _pushedCount = totalPushed
        _pulledCount = totalPulled
        _lastSyncTime = System.currentTimeMillis()
        // ERROR if any table failed, even when other tables synced rows.
        _state = if (hasError) SyncState.ERROR else SyncState.IDLE
        currentStatus()
    }

    // ── 테이블별 설정 ────────────────────────────────────────────────────
    inner class TableSyncConfig(
        val tableName: String,
        val getChangedSince: suspend (since: Long) -> List<Any>,
        val insertAll: suspend (entities: List<Any>) -> Unit,
        val pushMethod: suspend (body: RequestBody) -> Response<ResponseBody>,
        val pullMethod: suspend (since: Long) -> Response<ResponseBody>,
        val entityClass: Class<*>
    ) {
        /**
         * Expects the body to be an ApiResponse envelope whose data field is a list of row maps.
         */
        suspend fun pullBatch(since: Long): Int {
            val response = pullMethod(since)
            // HTTP failure throws. A null body, null data and an empty list all return 0, the same
            // as having nothing new.
            if (!response.isSuccessful) throw Exception("Pull failed: ${response.code()} ${response.message()}")

            val body = response.body() ?: return 0
            // string() reads the whole body into memory and consumes it.
            val json = body.string()

            val type = object : TypeToken<ApiResponse<List<Map<String, Any?>>>>() {}.type
            val apiResponse: ApiResponse<List<Map<String, Any?>>> = gson.fromJson(json, type)

            val rows = apiResponse.data ?: return 0
            if (rows.isEmpty()) return 0

            // Rows are rebuilt with entityClass, then handed to insertAll, which writes them one
            // at a time through that table's DAO.
            val entities = jsonListToEntities<Any>(rows, entityClass)
            insertAll(entities)
            // The count is the number of rows received and inserted, which sync() uses both as the
            // pulled total and as the condition for moving the watermark.
            return entities.size
        }

        /**
         * Written by pushBatch and read by sync() right after it; it is instance state, so the
         * value left from an earlier run lingers until the next non-empty push.
         */
        var pushedUpTo = 0L

        /**
         * An empty change list returns 0 before anything is sent, so sync() leaves the push
         * watermark unchanged.
         */
        suspend fun pushBatch(since: Long): Int {
            val entities = getChangedSince(since)
            if (entities.isEmpty()) return 0

            // 200건 단위로 분할하여 전송
            val rows = entityToJsonList(entities)
            // Every changed row must carry a numeric updatedAt field; a missing one makes the cast
            // fail and the table's run throws.
            pushedUpTo = rows.maxOf { (it["updatedAt"] as Number).toLong() }
            // For example 450 rows go out as requests of 200, 200 and 50; a failure on a later
            // chunk throws after earlier chunks were sent, and since the watermark is not moved,
            // all 450 are sent again next time.
            rows.chunked(200).forEach { chunk ->
                val payload = mapOf("rows" to chunk)
                val jsonBody = gson.toJson(payload)
                // Each chunk is posted as a JSON object with the rows under the key rows.
                val requestBody = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

                val response = pushMethod(requestBody)
                if (!response.isSuccessful) {
                    throw Exception("Push failed: ${response.code()} ${response.message()}")
                }
            }
            // Returns the number of entities fetched, which equals the number of rows sent once
            // every chunk has succeeded.
            return entities.size
        }
    }
}
