package com.norrano.zltx.data.remote

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.reflect.TypeToken
import com.norrano.zltx.data.local.AppDatabase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A single instance shares one Mutex, so concurrent sync() calls queue instead of overlapping. The
 * database passed on the first getInstance call is kept; later calls ignore their db argument.
 */
class SyncRepository private constructor(context: Context, private val database: AppDatabase) {

    companion object {
        @Volatile
        private var INSTANCE: SyncRepository? = null

        fun getInstance(context: Context, db: AppDatabase): SyncRepository {
            return INSTANCE ?: synchronized(this) {
                // Holding the application context means the singleton never retains an Activity.
                INSTANCE ?: SyncRepository(context.applicationContext, db).also { INSTANCE = it }
            }
        }

        val ALLOWED_TABLES = setOf(
            "events", "occasions", "people", "schedule_people",
            "people_history", "contribution_items", "categories",
            "person_vendor_matches", "user_profiles", "gift_categories"
        )
    }

    private val prefs = context.getSharedPreferences("sync_repo", Context.MODE_PRIVATE)
    private val gson = Gson()
    /**
     * Used only for pulled rows. A JSON null for a Boolean field becomes true, so null → true and
     * false → false.
     */
    private val nullSafePullGson: Gson = GsonBuilder().registerTypeAdapter(
        Boolean::class.java,
        JsonDeserializer<Boolean> { json, _, _ ->
            json.isJsonNull || json.asBoolean
        }
    ).create()
    private val mutex = Mutex()

    @Volatile
    private var _state = SyncState.IDLE

    @Volatile
    private var _lastSyncTime: Long = 0L

    @Volatile
    private var _lastError: String? = null

    @Volatile
    private var _pushedCount: Int = 0

    @Volatile
    private var _pulledCount: Int = 0

    // Signals
    private val _dirtySignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * With extraBufferCapacity = 1, tryEmit never suspends. Repeated marks while one signal is
     * pending collapse into it, and an emission with no collector is dropped.
     */
    val dirtySignal: SharedFlow<Unit> = _dirtySignal

    val appResumeSignal: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)

    private val tables: List<TableSyncConfig> = listOf(
        TableSyncConfig(
            tableName = "events",
            pushBatch = { since -> pushEvents(since) },
            pullBatch = { since -> pullEvents(since) }
        ),
        TableSyncConfig(
            tableName = "occasions",
            pushBatch = { since -> pushOccasions(since) },
            pullBatch = { since -> pullOccasions(since) }
        ),
        TableSyncConfig(
            tableName = "people",
            pushBatch = { since -> pushPeople(since) },
            pullBatch = { since -> pullPeople(since) }
        ),
        TableSyncConfig(
            tableName = "schedule_people",
            pushBatch = { since -> pushSchedulePeople(since) },
            pullBatch = { since -> pullSchedulePeople(since) }
        ),
        TableSyncConfig(
            tableName = "people_history",
            pushBatch = { since -> pushPeopleHistory(since) },
            pullBatch = { since -> pullPeopleHistory(since) }
        ),
        TableSyncConfig(
            tableName = "contribution_items",
            pushBatch = { since -> pushContributionItems(since) },
            pullBatch = { since -> pullContributionItems(since) }
        ),
        TableSyncConfig(
            tableName = "categories",
            pushBatch = { since -> pushCategories(since) },
            pullBatch = { since -> pullCategories(since) }
        ),
        TableSyncConfig(
            tableName = "gift_categories",
            pushBatch = { since -> pushGiftCategories(since) },
            pullBatch = { since -> pullGiftCategories(since) }
        )
    )

    private fun getLastPushedAt(table: String): Long = prefs.getLong("last_pushed_$table", 0L)
    private fun setLastPushedAt(table: String, value: Long) {
        prefs.edit().putLong("last_pushed_$table", value).apply()
    }

    private fun getLastPulledAt(table: String): Long = prefs.getLong("last_pulled_$table", 0L)
    private fun setLastPulledAt(table: String, value: Long) {
        prefs.edit().putLong("last_pulled_$table", value).apply()
    }

    fun getLastSyncTime(): Long = _lastSyncTime

    fun getSyncLogs(): List<SyncLogEntry> {
        val json = prefs.getString("sync_logs", null) ?: return emptyList()
        val type = object : TypeToken<List<SyncLogEntry>>() {}.type
        // Unparseable JSON, or a stored "null" (caught via !!), yields an empty list instead of an
        // error.
        return try { gson.fromJson<List<SyncLogEntry>>(json, type)!! } catch (e: Exception) { emptyList() }
    }

    private fun addLog(entry: SyncLogEntry) {
        val logs = getSyncLogs().toMutableList()
        logs.add(entry)
        // Keep last 50 entries
        if (logs.size > 50) {
            // Each call adds one entry, so dropping the oldest single entry keeps the list at 50
            // or fewer.
            logs.removeAt(0)
        }
        prefs.edit().putString("sync_logs", gson.toJson(logs)).apply()
    }

    private fun currentStatus(): SyncStatus =
        SyncStatus(_state, _lastSyncTime, _lastError, _pushedCount, _pulledCount)

    // Converts entities to generic JSON maps via a Gson round trip
    private fun entityToJsonList(entities: List<Any>): List<Map<String, Any?>> =
        entities.map { entity ->
            val json = gson.toJson(entity)
            // Gson parses every JSON number in an untyped Map as Double, so an Int field 5 arrives
            // as 5.0.
            @Suppress("UNCHECKED_CAST")
            gson.fromJson(json, Map::class.java) as Map<String, Any?>
        }

    // Numeric 0/1 values of boolean fields are turned into booleans before deserializing
    private fun <T> jsonListToEntities(list: List<Map<String, Any?>>, clazz: Class<*>): List<T> {
        // This reads only fields declared on clazz itself. Boolean fields inherited from a
        // superclass are not converted.
        val booleanFieldNames = clazz.declaredFields
            .filter {
                it.type == Boolean::class.javaObjectType || it.type == Boolean::class.javaPrimitiveType
            }
            .map { it.name }
            .toSet()
        return list.map { row ->
            val map = row.toMutableMap()
            for (name in booleanFieldNames) {
                val number = map[name] as? Number
                if (number != null) {
                    // Any non-zero number counts as true: 0 → false, 1 or 2 → true.
                    map[name] = number.toInt() != 0
                }
            }
            val json = nullSafePullGson.toJson(map)
            @Suppress("UNCHECKED_CAST")
            nullSafePullGson.fromJson(json, clazz) as T
        }
    }

    fun getSyncState(): SyncStatus = currentStatus()

    fun markDirty(tableName: String) {
        // This moves the push watermark back by 1 ms, so a stored 1700 becomes 1699. A never-set
        // watermark (0) becomes 1.
        val last = getLastPushedAt(tableName)
        if (last > 0) {
            setLastPushedAt(tableName, last - 1L)
        } else {
            setLastPushedAt(tableName, 1L)
        }
        addLog(SyncLogEntry(table = tableName, operation = "dirty", count = 0, success = true))
        _dirtySignal.tryEmit(Unit)
    }

    fun resetTimestamps() {
        // clear() wipes every key in "sync_repo", including the sync logs. commit() writes
        // synchronously before the in-memory state resets.
        prefs.edit().clear().commit()
        _state = SyncState.IDLE
        _lastSyncTime = 0L
        _lastError = null
        _pushedCount = 0
        _pulledCount = 0
    }

    suspend fun sync(): SyncStatus = mutex.withLock {
        if (_state == SyncState.SYNCING) return@withLock currentStatus()
        _state = SyncState.SYNCING
        _lastError = null
        var totalPushed = 0
        var totalPulled = 0
        var hasError = false

        for (config in tables) {
            try {
                val lastPushed = getLastPushedAt(config.tableName)
                // The watermark advances only when something was pushed. A zero count keeps the
                // old value for the next run.
                val pushed = config.pushBatch(lastPushed)
                if (pushed > 0) {
                    // This stores the wall-clock time after the push, not the timestamp of any
                    // pushed row.
                    setLastPushedAt(config.tableName, System.currentTimeMillis())
                    totalPushed += pushed
                    addLog(SyncLogEntry(table = config.tableName, operation = "push", count = pushed, success = true))
                }

                val lastPulled = getLastPulledAt(config.tableName)
                // If the pull throws, the push watermark above is already saved. The next run will
                // not re-push those rows.
                val pulled = config.pullBatch(lastPulled)
                if (pulled > 0) {
                    setLastPulledAt(config.tableName, System.currentTimeMillis())
                    totalPulled += pulled
                    addLog(SyncLogEntry(table = config.tableName, operation = "pull", count = pulled, success = true))
                }
            } catch (e: Exception) {
                _lastError = "${config.tableName}: ${e.message}"
                addLog(SyncLogEntry(table = config.tableName, operation = "sync", count = 0, success = false, error = e.message))
                hasError = true
            }
        }

        _pushedCount = totalPushed
        _pulledCount = totalPulled
        _lastSyncTime = System.currentTimeMillis()
        // One failing table marks the whole run as ERROR, even though the other tables still
        // synced.
        _state = if (hasError) SyncState.ERROR else SyncState.IDLE
        currentStatus()
    }

    // ─── Data class for table sync config ───

    data class TableSyncConfig(
        val tableName: String,
        val pushBatch: suspend (lastPushedAt: Long) -> Int,
        val pullBatch: suspend (lastPulledAt: Long) -> Int
    )
}
