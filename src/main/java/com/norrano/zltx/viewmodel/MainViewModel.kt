package com.norrano.zltx.viewmodel

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.reminder.schedule.EventAlarmScheduler
import app.ui.screens.longestStreak
import app.util2.LocalAvatarCopier
import app.util2.ChineseDays
import app.util2.LunarCalendar
import app.voice.AudioRecorder
import app.voice.VoiceFeatureRepository
import auth.TokenManager
import com.google.gson.Gson
import com.norrano.zltx.data.local.AppDatabase
import com.norrano.zltx.data.local.CategoryDao
import com.norrano.zltx.data.local.CategoryEntity
import com.norrano.zltx.data.local.EventDao
import com.norrano.zltx.data.local.GiftDao
import com.norrano.zltx.data.local.HabitCheckDateEntity
import com.norrano.zltx.data.local.HabitDao
import com.norrano.zltx.data.local.SimpleTodoDao
import com.norrano.zltx.data.local.SimpleTodoEntity
import com.norrano.zltx.data.local.TodoDao
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.data.local.UserActionLogEntity
import com.norrano.zltx.data.remote.ApiService
import com.norrano.zltx.data.remote.FeedbackRequest
import com.norrano.zltx.data.remote.InviteInfoResponse
import com.norrano.zltx.data.remote.KidSyncManager
import com.norrano.zltx.data.remote.MessageDto
import com.norrano.zltx.data.remote.SyncRepository
import com.norrano.zltx.data.remote.SyncState
import com.norrano.zltx.data.remote.SyncStatus
import com.norrano.zltx.data.remote.VersionResponse
import com.norrano.zltx.data.remote.VipPricingResponse
import com.norrano.zltx.data.remote.VoiceApiService
import com.norrano.zltx.data.repository.UserRepository
import com.norrano.zltx.model.AppBackupData
import com.norrano.zltx.model.Category
import com.norrano.zltx.model.CheckInRecord
import com.norrano.zltx.model.Habit
import com.norrano.zltx.model.Event
import com.norrano.zltx.model.LoopType
import com.norrano.zltx.model.MoodRecord
import com.norrano.zltx.model.SpBackupEntry
import com.norrano.zltx.model.TodoBackup
import com.norrano.zltx.model.User
import com.norrano.zltx.model.toBackup
import com.norrano.zltx.model.toCategory
import com.norrano.zltx.model.toEntity
import com.norrano.zltx.model.toEvent
import com.norrano.zltx.model.toHabit
import com.norrano.zltx.model.toRecord
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.time.temporal.IsoFields
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The app-wide view model: session, theme, feature flags, the event list of the home screen and
 * the widget caches. Each area adds its own members here.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    val apiService: ApiService,
    @ApplicationContext val appContext: Context,
    val todoDao: TodoDao,
    val eventDao: EventDao,
    val categoryDao: CategoryDao,
    val habitDao: HabitDao,
    val simpleTodoDao: SimpleTodoDao,
    val database: AppDatabase,
    val giftDao: GiftDao,
    val syncRepository: SyncRepository,
    val kidSyncManager: KidSyncManager,
    val featureFlagManager: VoiceFeatureRepository,
    val tokenManager: TokenManager,
    val voiceInputManager: AudioRecorder,
    val voiceApiService: VoiceApiService,
) : ViewModel() {

    /** How the dark theme is chosen: never, always, as the system says, or by the clock. */
    enum class DarkModeStrategy { OFF, ON, FOLLOW_SYSTEM, SCHEDULED }

    private val settingsPrefs = appContext.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    // ─── Loading and session ────────────────────────────────────────────────
    private val _isLoading = MutableStateFlow(true)
    /** True until the first event list has been read; the splash screen waits for it. */
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _dataLoaded = mutableStateOf(false)
    val dataLoaded: State<Boolean> = _dataLoaded

    private val _currentUser = mutableStateOf(loadStoredUser())
    val currentUser: State<User?> = _currentUser

    val isLoggedIn: Boolean
        get() = _currentUser.value != null

    /** The user of the stored session, or null when no token is stored. */
    private fun loadStoredUser(): User? {
        val prefs = tokenManager.prefs
        if (prefs.getString("jwt_token", null) == null) return null
        return User(
            id = prefs.getLong("user_id", 0L),
            username = prefs.getString("username", "") ?: "",
            uid = prefs.getString("user_uid", "") ?: "",
            isVip = prefs.getBoolean("is_vip", false),
            vipExpireDate = prefs.getString("vip_expire_date", null),
            avatarUrl = prefs.getString("avatar_url", null),
            vipPlanType = prefs.getString("vip_plan_type", null),
        )
    }

    // ─── Theme and dark mode ────────────────────────────────────────────────
    private val _currentTheme = mutableStateOf(settingsPrefs.getString("theme", "default") ?: "default")
    val currentTheme: State<String> = _currentTheme

    private val _darkModeStrategy = mutableStateOf(
        runCatching {
            DarkModeStrategy.valueOf(settingsPrefs.getString("darkModeStrategy", null) ?: "")
        }.getOrDefault(DarkModeStrategy.FOLLOW_SYSTEM)
    )
    val darkModeStrategy: State<DarkModeStrategy> = _darkModeStrategy

    private val _isDarkTheme = mutableStateOf(false)
    val isDarkTheme: Boolean
        get() = _isDarkTheme.value

    fun setTheme(theme: String) {
        _currentTheme.value = theme
        settingsPrefs.edit().putString("theme", theme).apply()
    }

    fun setDarkModeStrategy(strategy: DarkModeStrategy) {
        _darkModeStrategy.value = strategy
        settingsPrefs.edit().putString("darkModeStrategy", strategy.name).apply()
        refreshDarkMode()
    }

    /** Works out dark or light for the current strategy; SCHEDULED reads the clock each call. */
    fun refreshDarkMode() {
        _isDarkTheme.value = when (_darkModeStrategy.value) {
            DarkModeStrategy.OFF -> false
            DarkModeStrategy.ON -> true
            DarkModeStrategy.FOLLOW_SYSTEM ->
                (appContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
            DarkModeStrategy.SCHEDULED -> {
                val now = LocalTime.now()
                val start = LocalTime.of(settingsPrefs.getInt("darkStartHour", 22), settingsPrefs.getInt("darkStartMinute", 0))
                val end = LocalTime.of(settingsPrefs.getInt("darkEndHour", 7), settingsPrefs.getInt("darkEndMinute", 0))
                // A span that crosses midnight (22:00–07:00) is dark outside end..start.
                if (start <= end) now >= start && now < end else now >= start || now < end
            }
        }
    }

    // ─── Settings read by the shell and the home screen ─────────────────────
    val defaultStartPage: State<String> =
        mutableStateOf(settingsPrefs.getString("defaultStartPage", "home") ?: "home")
    val shortcutEnabled: State<Boolean> = mutableStateOf(settingsPrefs.getBoolean("shortcutEnabled", true))
    val showHomeFilter: State<Boolean> = mutableStateOf(settingsPrefs.getBoolean("showHomeFilter", true))
    val showEventIcons: State<Boolean> = mutableStateOf(settingsPrefs.getBoolean("showEventIcons", false))
    val showYearProgressCard: State<Boolean> = mutableStateOf(settingsPrefs.getBoolean("showYearProgressCard", false))

    /** Top-bar actions that the open screen hands to the shell (save on add/edit, edit on detail). */
    val saveAction: MutableState<(() -> Unit)?> = mutableStateOf(null)
    val editAction: MutableState<(() -> Unit)?> = mutableStateOf(null)

    /** Bumped by the top-bar save button of the todo editor; TodoEditScreen saves when it rises. */
    val todoSaveTrigger: MutableState<Int> = mutableStateOf(0)

    fun saveTodo() {
        todoSaveTrigger.value++
    }

    // ─── Mood journal top bar (view mode "list" or "grid", search field) ────
    private val _moodJournalViewMode = mutableStateOf("list")
    val moodJournalViewMode: State<String> = _moodJournalViewMode
    private val _moodSearchExpanded = mutableStateOf(false)
    val moodSearchExpanded: State<Boolean> = _moodSearchExpanded

    fun setMoodJournalViewMode(viewMode: String) {
        _moodJournalViewMode.value = viewMode
    }

    fun toggleMoodJournalViewMode(viewMode: String) {
        setMoodJournalViewMode(if (viewMode == "list") "grid" else "list")
    }

    fun setMoodSearchExpanded(expanded: Boolean) {
        _moodSearchExpanded.value = expanded
    }

    // ─── App update ─────────────────────────────────────────────────────────
    private val _pendingUpdateVersion = mutableStateOf<VersionResponse?>(null)
    val pendingUpdateVersion: State<VersionResponse?> = _pendingUpdateVersion

    fun clearPendingUpdate() {
        _pendingUpdateVersion.value = null
    }

    /** Asks the server for the newest version; null when the call fails. */
    suspend fun checkForUpdate(): VersionResponse? = try {
        apiService.checkVersion(_currentUser.value?.uid ?: "").body()?.data
    } catch (_: Exception) {
        null
    }

    // ─── Events and categories ──────────────────────────────────────────────
    internal val _events = mutableStateOf<List<Event>>(emptyList())
    val events: State<List<Event>> = _events

    private val _categories = mutableStateOf<List<Category>>(emptyList())
    val categories: State<List<Category>> = _categories

    internal val _moodRecords = MutableStateFlow<List<MoodRecord>>(emptyList())

    private val _selectedHomeCategoryId = mutableStateOf(0L)
    val selectedHomeCategoryId: State<Long> = _selectedHomeCategoryId

    fun selectHomeCategory(categoryId: Long) {
        _selectedHomeCategoryId.value = categoryId
    }

    private val _actionDialogEvent = mutableStateOf<Event?>(null)
    val actionDialogEvent: State<Event?> = _actionDialogEvent
    private val _deleteDialogEvent = mutableStateOf<Event?>(null)
    val deleteDialogEvent: State<Event?> = _deleteDialogEvent

    fun showActionDialog(event: Event) { _actionDialogEvent.value = event }
    fun dismissActionDialog() { _actionDialogEvent.value = null }
    fun showDeleteDialog(event: Event) { _deleteDialogEvent.value = event }
    fun dismissDeleteDialog() { _deleteDialogEvent.value = null }

    init {
        refreshDarkMode()
        viewModelScope.launch {
            eventDao.getAllFlow().collect {
                EventsCollector(this@MainViewModel).emit(it)
                _dataLoaded.value = true
                _isLoading.value = false
                syncEventWidgetCache()
            }
        }
        viewModelScope.launch {
            categoryDao.getAll().collect { list -> _categories.value = list.map { it.toCategory() } }
        }
        viewModelScope.launch { habitDao.getAllMoods().collect(MoodRecordsCollector(this@MainViewModel)) }
        viewModelScope.launch { syncRepository.dirtySignal.collect(SilentSyncCollector(this@MainViewModel)) }
        viewModelScope.launch { syncRepository.appResumeSignal.collect(SyncCheckCollector(this@MainViewModel)) }
        viewModelScope.launch { syncTodoWidgetCache() }
    }

    /** Active, non-private events of the selected category: pinned first, then nearest. */
    fun getHomeEvents(): List<Event> {
        val categoryId = _selectedHomeCategoryId.value
        return _events.value
            .filter { !it.isArchived && !it.isPrivate }
            .filter { categoryId == 0L || !showHomeFilter.value || it.categoryId == categoryId }
            .sortedWith(HomeRemainingDaysComparator(HomePinnedComparator(), this))
    }

    /** The date the event next falls on (today or later for a looping event). */
    private fun nextTargetDate(event: Event, today: LocalDate): LocalDate? {
        val target = runCatching { LocalDate.parse(event.targetDate) }.getOrNull() ?: return null
        if (!event.isCountdown || !target.isBefore(today)) return target
        return when (event.loopType) {
            LoopType.NONE -> target
            LoopType.DAILY -> today
            LoopType.WEEKLY -> {
                var weeks = ChronoUnit.WEEKS.between(target, today)
                while (target.plusWeeks(weeks).isBefore(today)) weeks++
                target.plusWeeks(weeks)
            }
            LoopType.MONTHLY -> {
                var months = ChronoUnit.MONTHS.between(target, today)
                while (target.plusMonths(months).isBefore(today)) months++
                target.plusMonths(months)
            }
            LoopType.YEARLY -> {
                var years = ChronoUnit.YEARS.between(target, today)
                while (target.plusYears(years).isBefore(today)) years++
                target.plusYears(years)
            }
        }
    }

    /** Days from today to the event's next date: 0 is today, negative has passed. */
    fun getRemainingDaysNumber(event: Event): Long {
        val today = LocalDate.now()
        val next = nextTargetDate(event, today) ?: return 0L
        return ChronoUnit.DAYS.between(today, next)
    }

    /** Days since the event's start date (never negative). */
    fun getElapsedDays(event: Event): Long {
        val start = runCatching { LocalDate.parse(event.targetDate) }.getOrNull() ?: return 0L
        return ChronoUnit.DAYS.between(start, LocalDate.now()).coerceAtLeast(0L)
    }

    /** Days left until a count-up event's end date (never negative). */
    fun getCountUpRemainingDays(event: Event): Long {
        val end = runCatching { LocalDate.parse(event.endDate) }.getOrNull() ?: return 0L
        return ChronoUnit.DAYS.between(LocalDate.now(), end).coerceAtLeast(0L)
    }

    /** Seconds until the event's next date and time (never negative). */
    fun getPreciseRemainingSeconds(event: Event): Long {
        val date = nextTargetDate(event, LocalDate.now()) ?: return 0L
        val time = runCatching { LocalTime.parse(event.targetTime) }.getOrDefault(LocalTime.MIDNIGHT)
        return ChronoUnit.SECONDS.between(LocalDateTime.now(), LocalDateTime.of(date, time)).coerceAtLeast(0L)
    }

    fun addEvent(event: Event) {
        viewModelScope.launch {
            val id = eventDao.insert(event.toEntity())
            EventAlarmScheduler(appContext).scheduleReminders(event.copy(id = id))
            syncRepository.markDirty("events")
        }
    }

    fun deleteEvent(id: Long) {
        viewModelScope.launch {
            eventDao.softDeleteById(id)
            EventAlarmScheduler(appContext).cancelAllForEvent(id)
            syncRepository.markDirty("events")
        }
    }

    fun togglePin(id: Long) {
        val event = _events.value.find { it.id == id } ?: return
        viewModelScope.launch {
            eventDao.updatePin(id, !event.isPinned)
            syncRepository.markDirty("events")
        }
    }

    fun togglePrivacy(id: Long) {
        val event = _events.value.find { it.id == id } ?: return
        updateEvent(event.copy(isPrivate = !event.isPrivate, updatedAt = System.currentTimeMillis()))
    }

    fun toggleReminder(id: Long) {
        val event = _events.value.find { it.id == id } ?: return
        updateEvent(event.copy(reminderEnabled = !event.reminderEnabled, updatedAt = System.currentTimeMillis()))
    }

    fun updateEvent(event: Event) {
        viewModelScope.launch {
            eventDao.update(event.toEntity())
            EventAlarmScheduler(appContext).run { cancelAllForEvent(event.id); scheduleReminders(event) }
            syncRepository.markDirty("events")
        }
    }

    /**
     * Archives each one-off countdown whose date (or end date, when it has one) has passed.
     * Looping events and count-ups are never archived.
     */
    fun checkAndArchiveExpiredEvents() {
        val today = LocalDate.now()
        val now = System.currentTimeMillis()
        viewModelScope.launch {
            // The stored events: on a cold start Room has not emitted the list yet.
            val expired = eventDao.getAllSync().map { it.toEvent() }.filter { event ->
                if (event.isArchived || !event.isCountdown || event.loopType != LoopType.NONE) return@filter false
                val last = runCatching { LocalDate.parse(event.endDate.ifBlank { event.targetDate }) }.getOrNull()
                last != null && last.isBefore(today)
            }.map { it.copy(isArchived = true, archivedAt = now) }
            if (expired.isNotEmpty()) ExpiredEventArchiver(expired, this@MainViewModel).archive()
        }
    }

    // ─── Sync ───────────────────────────────────────────────────────────────
    /** Syncs in the background; failures are left for the next signal. */
    fun silentSync() {
        viewModelScope.launch {
            try { syncRepository.sync() } catch (_: Exception) {}
        }
    }

    // ─── Widget caches ──────────────────────────────────────────────────────
    /** Writes the events the countdown widget shows (active, non-private) to app_events_cache. */
    fun syncEventWidgetCache() {
        val widgetEvents = _events.value.filter { !it.isArchived && !it.isPrivate }
        appContext.getSharedPreferences("app_events_cache", Context.MODE_PRIVATE).edit()
            .putString("events_json", Gson().toJson(widgetEvents)).apply()
    }

    /** Writes every todo to app_todos_cache for the todo widget. */
    suspend fun syncTodoWidgetCache() {
        val todos = todoDao.getAllSync()
        appContext.getSharedPreferences("app_todos_cache", Context.MODE_PRIVATE).edit()
            .putString("todos_json", Gson().toJson(todos)).apply()
    }

    // ─── Events: edit, categories, archive, share (events area) ───

    /** Sets the top bar's save button action (the add-event form registers its save here). */
    fun setSaveAction(action: (() -> Unit)?) { saveAction.value = action }

    /** Sets the top bar's edit button action (the detail screen registers "edit this event"). */
    fun setEditAction(action: (() -> Unit)?) { editAction.value = action }
    fun clearEditAction() { editAction.value = null }

    /** A date picked elsewhere (the calendar) that the add-event form starts on. */
    var preselectedDate: LocalDate? = null
        private set

    fun setPreselectedDate(date: LocalDate?) { preselectedDate = date }

    /** "公历 2025-05-01" or "农历 <lunar date>", as the list rows split it into badge and text. */
    fun getTargetDateDisplay(event: Event): String {
        val date = runCatching { LocalDate.parse(event.targetDate) }.getOrNull() ?: return event.targetDate
        return if (event.isLunar) "农历 ${LunarCalendar.formatLunarDate(date)}" else "公历 ${event.targetDate}"
    }

    /** The next date and time a looping event falls on (from today on). */
    fun getNextOccurrence(event: Event): LocalDateTime? {
        val date = nextTargetDate(event, LocalDate.now()) ?: return null
        val time = runCatching { LocalTime.parse(event.targetTime) }.getOrDefault(LocalTime.MIDNIGHT)
        return LocalDateTime.of(date, time)
    }

    /** Archived events, most recently archived first. */
    fun getArchivedEvents(): List<Event> =
        _events.value.filter { it.isArchived }.sortedByDescending { it.archivedAt ?: 0L }

    fun archiveEvent(event: Event) {
        viewModelScope.launch {
            eventDao.archiveById(event.id)
            syncRepository.markDirty("events")
        }
    }

    fun unarchiveEvent(event: Event) = restoreEvent(event.id)

    /** Takes an archived event back into the active list. */
    fun restoreEvent(id: Long) {
        viewModelScope.launch {
            eventDao.restoreById(id)
            syncRepository.markDirty("events")
        }
    }

    /** Adds a category after the existing ones. */
    fun addCategory(name: String, icon: String) {
        val nextOrder = (_categories.value.maxOfOrNull { it.orderIndex } ?: -1) + 1
        viewModelScope.launch {
            categoryDao.insert(CategoryEntity(name = name, icon = icon, orderIndex = nextOrder))
            syncRepository.markDirty("categories")
        }
    }

    /** Deletes a category; its events stay, without a category. */
    fun deleteCategory(id: Long) {
        viewModelScope.launch {
            categoryDao.softDelete(id)
            eventDao.clearCategoryFromEvents(id)
            if (_selectedHomeCategoryId.value == id) _selectedHomeCategoryId.value = 0L
            syncRepository.markDirty("categories")
            syncRepository.markDirty("events")
        }
    }

    // ─── Todos and simple todos (todo area) ───
    private val _todos = mutableStateOf<List<TodoEntity>>(emptyList())
    /** The todo list's todos: not deleted and not hidden in the privacy space, by due date. */
    val todos: State<List<TodoEntity>> = _todos

    val uncompletedTodoCount: Int
        get() = _todos.value.count { !it.isCompleted }

    private val _simpleTodos = mutableStateOf<List<SimpleTodoEntity>>(emptyList())
    val simpleTodos: State<List<SimpleTodoEntity>> = _simpleTodos

    private val _isSimpleTodoExpanded = mutableStateOf(settingsPrefs.getBoolean("isSimpleTodoExpanded", true))
    val isSimpleTodoExpanded: State<Boolean> = _isSimpleTodoExpanded

    fun setIsSimpleTodoExpanded(expanded: Boolean) {
        _isSimpleTodoExpanded.value = expanded
        settingsPrefs.edit().putBoolean("isSimpleTodoExpanded", expanded).apply()
    }

    init {
        viewModelScope.launch { refreshAllTodoData() }
    }

    /** Re-reads the todo and simple-todo lists from the database. */
    suspend fun refreshAllTodoData() {
        _todos.value = todoDao.getAllSync().filter { !it.isHidden }
        _simpleTodos.value = simpleTodoDao.getAllSync()
    }

    /** Writes one line to the action log (module, action, target, readable summary). */
    suspend fun logAction(module: String, action: String, targetId: String, summary: String) {
        val now = System.currentTimeMillis()
        database.userActionLogDao().insert(
            UserActionLogEntity(module = module, action = action, targetId = targetId, summary = summary,
                detailJson = null, priority = 0, timestamp = now)
        )
    }

    /** The todo with this id, or null when it is absent or deleted. */
    suspend fun getTodoById(id: String): TodoEntity? = todoDao.getById(id)

    /** Todos due on the date, hidden ones left out. */
    suspend fun getTodosForDate(date: LocalDate): List<TodoEntity> =
        todoDao.getAllSync().filter { !it.isHidden && it.dueDate == date.toString() }

    /** Events kept in the privacy space (private, not archived). */
    fun getPrivateEvents(): List<Event> = _events.value.filter { it.isPrivate && !it.isArchived }

    /** Todos hidden in the privacy space. */
    suspend fun getHiddenTodos(): List<TodoEntity> = todoDao.getAllHiddenSync().filter { !it.deleted }

    suspend fun addTodo(todo: TodoEntity) {
        todoDao.insert(todo)
        todoReminderScheduler.scheduleTodo(todo)
        afterTodoChange("add", todo.id, "新增待办「${todo.title}」")
    }

    suspend fun updateTodo(todo: TodoEntity) {
        todoDao.update(todo.copy(updatedAt = System.currentTimeMillis()))
        todoReminderScheduler.scheduleTodo(todo)
        afterTodoChange("update", todo.id, "修改待办「${todo.title}」")
    }

    suspend fun deleteTodo(id: String) {
        val title = todoDao.getById(id)?.title ?: ""
        todoDao.softDeleteById(id)
        todoReminderScheduler.cancelTodoAlarms(id)
        afterTodoChange("delete", id, "删除待办「$title」")
    }

    fun deleteTodoById(id: String) {
        viewModelScope.launch { deleteTodo(id) }
    }

    /** Hides the todo in the privacy space (hidden = true) or brings it back to the todo list. */
    fun toggleTodoHidden(id: String, hidden: Boolean) {
        viewModelScope.launch {
            val todo = todoDao.getById(id) ?: return@launch
            val updated = todo.copy(isHidden = hidden, updatedAt = System.currentTimeMillis())
            todoDao.update(updated)
            // The alarms carry is_hidden, so they are set again with the new value.
            todoReminderScheduler.scheduleTodo(updated)
            afterTodoChange(if (hidden) "hide" else "unhide", id, "${if (hidden) "隐藏" else "取消隐藏"}待办「${todo.title}」")
        }
    }

    private suspend fun afterTodoChange(action: String, id: String, summary: String) {
        syncRepository.markDirty("todos")
        logAction("todo", action, id, summary)
        refreshAllTodoData()
        syncTodoWidgetCache()
    }

    fun addSimpleTodo(title: String) {
        viewModelScope.launch {
            simpleTodoDao.insert(SimpleTodoEntity(title = title, sortOrder = _simpleTodos.value.size))
            afterSimpleTodoChange()
        }
    }

    fun toggleSimpleTodo(id: Long, isCompleted: Boolean) {
        viewModelScope.launch {
            simpleTodoDao.updateCompletion(id, isCompleted)
            afterSimpleTodoChange()
        }
    }

    fun deleteSimpleTodo(id: Long) {
        viewModelScope.launch {
            simpleTodoDao.softDeleteById(id)
            afterSimpleTodoChange()
        }
    }

    private suspend fun afterSimpleTodoChange() {
        syncRepository.markDirty("simple_todos")
        refreshAllTodoData()
    }

    // ─── Habits, check-in, calendar (habit area) ───
    private val _habits = mutableStateOf<List<Habit>>(emptyList())
    val habits: State<List<Habit>> = _habits
    private val _checkInRecords = mutableStateOf<List<CheckInRecord>>(emptyList())
    val checkInRecords: State<List<CheckInRecord>> = _checkInRecords
    /** Check dates (ISO yyyy-MM-dd) of each habit, keyed by habit id. */
    private val _habitCheckDates = mutableStateOf<Map<Long, Set<String>>>(emptyMap())
    val habitCheckDates: State<Map<Long, Set<String>>> = _habitCheckDates

    /** First day of the week: 0 = Sunday, 1 = Monday. */
    private val _weekStartDay = mutableStateOf(settingsPrefs.getInt("weekStartDay", 1))
    val weekStartDay: State<Int> = _weekStartDay

    fun setWeekStartDay(day: Int) {
        _weekStartDay.value = day
        settingsPrefs.edit().putInt("weekStartDay", day).apply()
    }

    // Declared before the init block below, whose first load can run while the constructor still runs.
    private val checkInLoadLock = Mutex()

    init {
        viewModelScope.launch {
            habitDao.getAll().collect { list ->
                _habits.value = list.map { it.toHabit() }
                loadCheckIns()
            }
        }
    }

    /** Reads every check-in record and check date into the states; loads run one at a time, so the last one wins. */
    private suspend fun loadCheckIns() = checkInLoadLock.withLock {
        val records = habitDao.getAllRecordsSync().map { it.toRecord() }
        val dates = habitDao.getAllCheckDatesSync()
        _checkInRecords.value = records
        _habitCheckDates.value = dates.groupBy { it.habitId }.mapValues { (_, rows) -> rows.map { it.checkDate }.toSet() }
    }

    fun addHabit(
        name: String, icon: String, targetTime: String, type: String, targetDuration: Int = 0,
        targetQuantity: Double = 0.0, quantityUnit: String = "", totalAmount: Double = 0.0,
        unitPrice: Double = 0.0, bonusCount: Int = 0,
    ) {
        val habit = Habit(name = name, icon = icon, targetTime = targetTime, type = type, targetDuration = targetDuration,
            targetQuantity = targetQuantity, quantityUnit = quantityUnit, totalAmount = totalAmount,
            unitPrice = unitPrice, bonusCount = bonusCount)
        viewModelScope.launch {
            habitDao.insert(habit.toEntity())
            syncRepository.markDirty("habits")
        }
    }

    /** Plain check-in for today. */
    fun checkIn(habitId: Long) = saveCheckIn(CheckInRecord(habitId = habitId))

    fun checkInWithQuantity(habitId: Long, quantity: Double, note: String) =
        saveCheckIn(CheckInRecord(habitId = habitId, quantity = quantity, note = note))

    /** Timed check-in of [minutes]; records keep the duration in seconds. */
    fun checkInTimedWithDuration(habitId: Long, minutes: Int, note: String) =
        saveCheckIn(CheckInRecord(habitId = habitId, duration = minutes * 60, note = note))

    fun checkInSavings(habitId: Long, amount: Double, note: String) =
        saveCheckIn(CheckInRecord(habitId = habitId, income = amount, note = note))

    /** Check-in for a past [date] (补卡); [duration] is in minutes. */
    fun catchUpCheckIn(habitId: Long, date: LocalDate, note: String, duration: Int, quantity: Int, income: Double) =
        saveCheckIn(CheckInRecord(habitId = habitId, date = date, duration = duration * 60, income = income, note = note,
            quantity = quantity.toDouble(), isCatchUp = true))

    /** Completes a timed habit's task for today with its target duration. */
    fun completeHabitTask(habit: Habit, note: String?) =
        saveCheckIn(CheckInRecord(habitId = habit.id, duration = habit.targetDuration * 60, note = note ?: ""))

    /**
     * Writes the record and its check date, then the habit's streak (consecutive days up to today,
     * or up to yesterday while today is open) and total: days checked, or uses for a counter habit.
     * The habit in memory gets its new check date, streak and total at once, so what is read right
     * after a check-in (the encouragement line) already counts it.
     */
    private fun saveCheckIn(record: CheckInRecord) {
        val knownDates = (_habitCheckDates.value[record.habitId] ?: emptySet()) + record.date.toString()
        _habitCheckDates.value = _habitCheckDates.value + (record.habitId to knownDates)
        _habits.value = _habits.value.map { h ->
            if (h.id != record.habitId) h
            else h.copy(streak = currentStreak(knownDates),
                totalChecks = if (h.type == "counter") h.totalChecks + 1 else knownDates.size)
        }
        viewModelScope.launch {
            habitDao.insertRecord(record.toEntity())
            habitDao.insertCheckDate(HabitCheckDateEntity(record.habitId, record.date.toString()))
            val entity = habitDao.getById(record.habitId)
            if (entity != null) {
                val dates = habitDao.getCheckDates(record.habitId).toSet()
                val total = if (entity.type == "counter") habitDao.getRecordsByHabitSync(record.habitId).size else dates.size
                habitDao.update(entity.copy(streak = currentStreak(dates), totalChecks = total, updatedAt = System.currentTimeMillis()))
            }
            loadCheckIns()
            syncRepository.markDirty("habits")
            syncRepository.markDirty("habit_check_dates")
            syncRepository.markDirty("check_in_records")
        }
    }

    private fun currentStreak(dates: Set<String>): Int {
        var day = LocalDate.now()
        if (!dates.contains(day.toString())) day = day.minusDays(1)
        var streak = 0
        while (dates.contains(day.toString())) { streak++; day = day.minusDays(1) }
        return streak
    }

    /** The longest run of consecutive days in [dates] (ISO strings), as the "my" page counts it. */
    fun calculateLongestStreak(dates: Set<String>): Int = longestStreak(mapOf(0L to dates))

    /** Records of one habit, newest first. */
    fun getRecordsForHabit(habitId: Long): List<CheckInRecord> =
        _checkInRecords.value.filter { it.habitId == habitId }.sortedByDescending { it.createdAt }

    fun getEncouragement(habitId: Long): String {
        val habit = _habits.value.find { it.id == habitId } ?: return ""
        return when {
            habit.streak >= 30 -> "已连续打卡${habit.streak}天，坚持就是胜利！"
            habit.streak >= 7 -> "已连续打卡${habit.streak}天，继续保持！"
            habit.streak > 0 -> "已连续打卡${habit.streak}天，加油！"
            else -> ""
        }
    }

    fun getISOWeekOfYear(date: LocalDate): Int = date.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)

    /** First day of the week holding [date], by the week-start setting. */
    private fun weekStart(date: LocalDate): LocalDate =
        if (_weekStartDay.value == 0) date.minusDays((date.dayOfWeek.value % 7).toLong())
        else date.minusDays(date.dayOfWeek.value - 1L)

    private fun recordsBetween(habitId: Long, from: LocalDate, to: LocalDate) =
        _checkInRecords.value.filter { it.habitId == habitId && !it.date.isBefore(from) && !it.date.isAfter(to) }

    private fun checkDaysBetween(habitId: Long, from: LocalDate, to: LocalDate): Int =
        (_habitCheckDates.value[habitId] ?: emptySet()).count { d ->
            runCatching { LocalDate.parse(d) }.getOrNull()?.let { !it.isBefore(from) && !it.isAfter(to) } == true
        }

    private fun thisWeek(): Pair<LocalDate, LocalDate> = weekStart(LocalDate.now()).let { it to it.plusDays(6) }
    private fun previousWeek(): Pair<LocalDate, LocalDate> = weekStart(LocalDate.now()).minusWeeks(1).let { it to it.plusDays(6) }
    private fun thisMonth(): Pair<LocalDate, LocalDate> = LocalDate.now().withDayOfMonth(1).let { it to it.plusMonths(1).minusDays(1) }
    private fun previousMonth(): Pair<LocalDate, LocalDate> = LocalDate.now().withDayOfMonth(1).minusMonths(1).let { it to it.plusMonths(1).minusDays(1) }

    fun getWeekCheckDays(habitId: Long): Int = thisWeek().let { checkDaysBetween(habitId, it.first, it.second) }
    fun getPreviousWeekCheckDays(habitId: Long): Int = previousWeek().let { checkDaysBetween(habitId, it.first, it.second) }
    fun getMonthCheckDays(habitId: Long): Int = thisMonth().let { checkDaysBetween(habitId, it.first, it.second) }
    fun getPreviousMonthCheckDays(habitId: Long): Int = previousMonth().let { checkDaysBetween(habitId, it.first, it.second) }

    /** Durations in seconds. */
    fun getWeekTotalDuration(habitId: Long): Int = thisWeek().let { w -> recordsBetween(habitId, w.first, w.second).sumOf { it.duration } }
    fun getPreviousWeekTotalDuration(habitId: Long): Int = previousWeek().let { w -> recordsBetween(habitId, w.first, w.second).sumOf { it.duration } }
    fun getMonthTotalDuration(habitId: Long): Int = thisMonth().let { m -> recordsBetween(habitId, m.first, m.second).sumOf { it.duration } }
    fun getPreviousMonthTotalDuration(habitId: Long): Int = previousMonth().let { m -> recordsBetween(habitId, m.first, m.second).sumOf { it.duration } }

    fun getTotalIncome(habitId: Long): Double = _checkInRecords.value.filter { it.habitId == habitId }.sumOf { it.income }
    fun getWeekIncome(habitId: Long): Double = thisWeek().let { w -> recordsBetween(habitId, w.first, w.second).sumOf { it.income } }
    fun getPreviousWeekIncome(habitId: Long): Double = previousWeek().let { w -> recordsBetween(habitId, w.first, w.second).sumOf { it.income } }
    fun getMonthIncome(habitId: Long): Double = thisMonth().let { m -> recordsBetween(habitId, m.first, m.second).sumOf { it.income } }
    fun getPreviousMonthIncome(habitId: Long): Double = previousMonth().let { m -> recordsBetween(habitId, m.first, m.second).sumOf { it.income } }

    /**
     * Radar values (0..100): this week's check-in rate, this month's check-in rate, and the
     * current streak against the longest one.
     */
    fun getRadarData(habitId: Long): List<Int> {
        val today = LocalDate.now()
        val weekDays = (today.toEpochDay() - weekStart(today).toEpochDay() + 1).toInt()
        val week = getWeekCheckDays(habitId) * 100 / weekDays
        val month = getMonthCheckDays(habitId) * 100 / today.dayOfMonth
        val longest = calculateLongestStreak(_habitCheckDates.value[habitId] ?: emptySet())
        val streak = _habits.value.find { it.id == habitId }?.streak ?: 0
        return listOf(week, month, if (longest > 0) streak * 100 / longest else 0).map { it.coerceIn(0, 100) }
    }

    fun generateSummary(values: List<Int>): String {
        if (values.isEmpty() || values.all { it == 0 }) return "还没有足够的打卡数据"
        val average = values.sum() / values.size
        return when {
            average >= 80 -> "表现出色，习惯已经养成！"
            average >= 50 -> "保持得不错，继续努力！"
            else -> "还有提升空间，坚持每天打卡吧！"
        }
    }

    // Counter (prepaid) habits: totalAmount buys totalAmount / unitPrice uses, plus bonusCount
    // free ones; the free uses are consumed first.
    private fun counterPaidCount(habit: Habit): Int = if (habit.unitPrice > 0) (habit.totalAmount / habit.unitPrice).toInt() else 0
    fun getCounterTotalCount(habit: Habit): Int = counterPaidCount(habit) + habit.bonusCount
    fun getCounterConsumedCount(habitId: Long): Int = _checkInRecords.value.count { it.habitId == habitId }
    fun getCounterRemainingCount(habit: Habit): Int = getCounterTotalCount(habit) - getCounterConsumedCount(habit.id)
    fun getCounterUsedBonus(habit: Habit): Int = minOf(getCounterConsumedCount(habit.id), habit.bonusCount)
    fun getCounterUsedPaid(habit: Habit): Int = maxOf(0, getCounterConsumedCount(habit.id) - habit.bonusCount)
    fun getCounterRemainingBonus(habit: Habit): Int = habit.bonusCount - getCounterUsedBonus(habit)
    fun getCounterRemainingPaid(habit: Habit): Int = maxOf(0, counterPaidCount(habit) - getCounterUsedPaid(habit))
    fun getCounterRemainingAmount(habit: Habit): Double = getCounterRemainingPaid(habit) * habit.unitPrice
    fun getCounterActualUnitPrice(habit: Habit): Double =
        getCounterTotalCount(habit).let { if (it > 0) habit.totalAmount / it else 0.0 }
    fun getCounterTotalSaved(habit: Habit): Double = getCounterUsedBonus(habit) * habit.unitPrice

    /** Average days between uses; null before the second use. */
    fun getCounterAvgInterval(habitId: Long): Int? {
        val days = _checkInRecords.value.filter { it.habitId == habitId }.map { it.date }.sorted()
        if (days.size < 2) return null
        return ((days.last().toEpochDay() - days.first().toEpochDay()) / (days.size - 1)).toInt()
    }

    /** Uses in the last 30 days against the 30 days before. */
    fun getCounterTrend(habitId: Long): String? {
        val today = LocalDate.now()
        val recent = recordsBetween(habitId, today.minusDays(29), today).size
        val before = recordsBetween(habitId, today.minusDays(59), today.minusDays(30)).size
        return when {
            recent == 0 && before == 0 -> null
            recent > before -> "上升"
            recent < before -> "下降"
            else -> "持平"
        }
    }

    /** When the remaining uses run out at the average interval; null without an interval. */
    fun getCounterEstimatedFinishDate(habit: Habit): LocalDate? {
        val interval = getCounterAvgInterval(habit.id) ?: return null
        return LocalDate.now().plusDays(maxOf(0, getCounterRemainingCount(habit)).toLong() * interval)
    }

    // Timer of a timed habit: elapsed time counts while running, not while paused.
    private var timerHabitId: Long? = null
    private var timerStartedAt = 0L
    private var timerElapsedMs = 0L
    private val _timerIsPaused = mutableStateOf(false)
    val timerIsPaused: State<Boolean> = _timerIsPaused

    /** Seconds on the running timer, or null when none runs. */
    val currentTimerDuration: Int?
        get() {
            if (timerHabitId == null) return null
            val running = if (_timerIsPaused.value) 0L else System.currentTimeMillis() - timerStartedAt
            return ((timerElapsedMs + running) / 1000).toInt()
        }

    fun startTimer(habitId: Long) {
        timerHabitId = habitId
        timerStartedAt = System.currentTimeMillis()
        timerElapsedMs = 0L
        _timerIsPaused.value = false
    }

    fun pauseTimer() {
        if (timerHabitId == null || _timerIsPaused.value) return
        timerElapsedMs += System.currentTimeMillis() - timerStartedAt
        _timerIsPaused.value = true
    }

    fun resumeTimer() {
        if (timerHabitId == null || !_timerIsPaused.value) return
        timerStartedAt = System.currentTimeMillis()
        _timerIsPaused.value = false
    }

    fun cancelTimer() {
        timerHabitId = null
        timerElapsedMs = 0L
        _timerIsPaused.value = false
    }

    /** Stops the timer and checks the habit in with the time it ran. */
    fun stopTimer(note: String) {
        val habitId = timerHabitId ?: return
        val seconds = currentTimerDuration ?: 0
        cancelTimer()
        saveCheckIn(CheckInRecord(habitId = habitId, duration = seconds, note = note))
    }

    fun updateHabit(habit: Habit) {
        viewModelScope.launch {
            habitDao.update(habit.toEntity().copy(updatedAt = System.currentTimeMillis()))
            syncRepository.markDirty("habits")
        }
    }

    fun deleteHabit(habitId: Long) {
        viewModelScope.launch {
            habitDao.softDeleteById(habitId)
            syncRepository.markDirty("habits")
        }
    }

    /** One day of the calendar tab. */
    data class CalendarDayData(
        val events: List<Event> = emptyList(),
        val checkedHabits: List<Habit> = emptyList(),
        val todos: List<TodoEntity> = emptyList(),
        val lunarDay: String = "",
        val holidayName: String? = null,
        val solarTerm: String? = null,
        val isWorkday: Boolean = true,
    ) {
        val hasTodos: Boolean get() = todos.isNotEmpty()
    }

    private val _calendarData = mutableStateOf<Map<LocalDate, CalendarDayData>>(emptyMap())
    val calendarData: State<Map<LocalDate, CalendarDayData>> = _calendarData

    /**
     * Fills calendarData for [month]: events falling on each day (their date or next occurrence),
     * habits checked, todos due, the lunar day (month name on the 1st) and, from the holiday data,
     * holiday, solar term and workday.
     */
    fun loadCalendarMonth(month: YearMonth) {
        viewModelScope.launch {
            val todos = todoDao.getAllSync().filter { !it.isHidden }
            val today = LocalDate.now()
            val terms = ChineseDays.getSolarTerms(month.year)
            _calendarData.value = (1..month.lengthOfMonth()).associate { day ->
                val date = month.atDay(day)
                val key = date.toString()
                val lunar = LunarCalendar.toLunar(date)
                val detail = ChineseDays.getDayDetail(date)
                date to CalendarDayData(
                    events = _events.value.filter { !it.isArchived && !it.isPrivate && (it.targetDate == key || nextTargetDate(it, today) == date) },
                    checkedHabits = _habits.value.filter { _habitCheckDates.value[it.id]?.contains(key) == true },
                    todos = todos.filter { it.dueDate == key },
                    lunarDay = if (lunar.day == 1) LunarCalendar.lunarMonthName(lunar.month, lunar.leap) else LunarCalendar.lunarDayName(lunar.day),
                    holidayName = detail?.name?.split(",")?.takeIf { ChineseDays.isHoliday(date) && it.size >= 3 }?.get(1)?.trim(),
                    solarTerm = terms.find { it.date == key }?.name,
                    isWorkday = LunarCalendar.isWorkday(date),
                )
            }
        }
    }

    // ─── Mood journal, capsule, shift, reports, gift (misc area) ───
    /** Mood journal records, newest first, as the mood_records table holds them. */
    val moodRecords: StateFlow<List<MoodRecord>> = _moodRecords

    /** Quick entry of the mood journal's input row: the text is the note. */
    fun addMood(note: String) {
        addMoodRecord("", note)
    }

    fun addMoodRecord(mood: String, note: String) {
        viewModelScope.launch {
            habitDao.insertMood(MoodRecord(mood = mood, note = note).toEntity())
            syncRepository.markDirty("mood_records")
        }
    }

    /** Saves a record changed in the note editor. */
    fun updateMoodRecord(record: MoodRecord) {
        viewModelScope.launch {
            habitDao.updateMood(record.copy(updatedAt = System.currentTimeMillis()).toEntity())
            syncRepository.markDirty("mood_records")
        }
    }

    fun deleteMoodRecord(record: MoodRecord) {
        viewModelScope.launch {
            habitDao.softDeleteMood(record.id)
            syncRepository.markDirty("mood_records")
        }
    }

    fun batchDeleteMoodRecords(ids: Set<Long>) {
        viewModelScope.launch {
            habitDao.batchDeleteMoods(ids.toList())
            syncRepository.markDirty("mood_records")
        }
    }

    fun batchPinMoodRecords(ids: Set<Long>, pinned: Boolean) {
        viewModelScope.launch {
            habitDao.batchUpdateMoodPinned(ids.toList(), pinned)
            syncRepository.markDirty("mood_records")
        }
    }

    /** The event a capsule is being written for (event detail → capsule_write). */
    var createEventId: Long? = null
    var createEventTitle: String? = null

    fun clearCapsuleContext() {
        createEventId = null
        createEventTitle = null
    }

    // ─── Settings, theme, backup, privacy space (settings area) ───

    /** The SCHEDULED dark span as the theme screen shows it (the darkStart… / darkEnd… settings). */
    data class DarkModeSchedule(val startHour: Int, val startMinute: Int, val endHour: Int, val endMinute: Int)

    private val _darkModeSchedule = mutableStateOf(
        DarkModeSchedule(
            settingsPrefs.getInt("darkStartHour", 22), settingsPrefs.getInt("darkStartMinute", 0),
            settingsPrefs.getInt("darkEndHour", 7), settingsPrefs.getInt("darkEndMinute", 0),
        )
    )
    val darkModeSchedule: State<DarkModeSchedule> = _darkModeSchedule

    fun setDarkModeStartTime(hour: Int, minute: Int) {
        settingsPrefs.edit().putInt("darkStartHour", hour).putInt("darkStartMinute", minute).apply()
        _darkModeSchedule.value = _darkModeSchedule.value.copy(startHour = hour, startMinute = minute)
        refreshDarkMode()
    }

    fun setDarkModeEndTime(hour: Int, minute: Int) {
        settingsPrefs.edit().putInt("darkEndHour", hour).putInt("darkEndMinute", minute).apply()
        _darkModeSchedule.value = _darkModeSchedule.value.copy(endHour = hour, endMinute = minute)
        refreshDarkMode()
    }

    /** A switch stored in app_settings under its own name. */
    private fun settingFlag(key: String, default: Boolean): State<Boolean> =
        mutableStateOf(settingsPrefs.getBoolean(key, default))

    /** Stores a switch and shows it at once (the flags above are mutable states read as State). */
    @Suppress("UNCHECKED_CAST")
    private fun setSettingFlag(flag: State<Boolean>, key: String, value: Boolean) {
        (flag as MutableState<Boolean>).value = value
        settingsPrefs.edit().putBoolean(key, value).apply()
    }

    // Bottom tabs: four slots (tab1Route … tab4Route), each shown while its switch is on; the
    // bottom bar reads the same keys.
    val showCountdownTab: State<Boolean> = settingFlag("showCountdownTab", true)
    val showCheckInTab: State<Boolean> = settingFlag("showCheckInTab", true)
    val showTodoTab: State<Boolean> = settingFlag("showTodoTab", true)
    val showCalendarTab: State<Boolean> = settingFlag("showCalendarTab", true)

    private val _tabRouteList = mutableStateOf(
        listOf("home", "checkin", "todo", "calendar").mapIndexed { i, route ->
            settingsPrefs.getString("tab${i + 1}Route", route) ?: route
        }
    )
    val tabRouteList: State<List<String>> = _tabRouteList

    fun setTabRoute(index: Int, route: String) {
        setTabRouteList(_tabRouteList.value.toMutableList().apply { set(index, route) })
    }

    fun setTabRouteList(routes: List<String>) {
        val editor = settingsPrefs.edit()
        routes.forEachIndexed { i, route -> editor.putString("tab${i + 1}Route", route) }
        editor.apply()
        _tabRouteList.value = routes
    }

    /** The first tab still shown, or "my" (always in the bar) when every slot is off. */
    fun nextAvailablePage(): String =
        listOf(showCountdownTab, showCheckInTab, showTodoTab, showCalendarTab).zip(_tabRouteList.value)
            .firstOrNull { it.first.value }?.second ?: "my"

    fun setShowCountdownTab(show: Boolean) = setSettingFlag(showCountdownTab, "showCountdownTab", show)
    fun setShowCheckInTab(show: Boolean) = setSettingFlag(showCheckInTab, "showCheckInTab", show)
    fun setShowTodoTab(show: Boolean) = setSettingFlag(showTodoTab, "showTodoTab", show)
    fun setShowCalendarTab(show: Boolean) = setSettingFlag(showCalendarTab, "showCalendarTab", show)

    fun setDefaultStartPage(page: String) {
        @Suppress("UNCHECKED_CAST")
        (defaultStartPage as MutableState<String>).value = page
        settingsPrefs.edit().putString("defaultStartPage", page).apply()
    }

    // Feature switches (settings tools and the feature-switch screen)
    val showMoodRecord: State<Boolean> = settingFlag("showMoodRecord", true)
    val showDataAnalysis: State<Boolean> = settingFlag("showDataAnalysis", true)
    val showCapsule: State<Boolean> = settingFlag("showCapsule", true)
    val showShift: State<Boolean> = settingFlag("showShift", true)
    val showKidHabit: State<Boolean> = settingFlag("showKidHabit", true)
    val showSimpleTodo: State<Boolean> = settingFlag("showSimpleTodo", true)
    val showCheckinCalendar: State<Boolean> = settingFlag("showCheckinCalendar", true)
    val showCheckinMood: State<Boolean> = settingFlag("showCheckinMood", true)
    val showPrivateEventReminder: State<Boolean> = settingFlag("showPrivateEventReminder", false)
    // TodoReminderReceiver reads this key: off drops the reminders of hidden todos.
    val showHiddenTodoReminder: State<Boolean> = settingFlag("showHiddenTodoReminder", false)

    fun setShowMoodRecord(show: Boolean) = setSettingFlag(showMoodRecord, "showMoodRecord", show)
    fun setShowDataAnalysis(show: Boolean) = setSettingFlag(showDataAnalysis, "showDataAnalysis", show)
    fun setShowCapsule(show: Boolean) = setSettingFlag(showCapsule, "showCapsule", show)
    fun setShowShift(show: Boolean) = setSettingFlag(showShift, "showShift", show)
    fun setShowSimpleTodo(show: Boolean) = setSettingFlag(showSimpleTodo, "showSimpleTodo", show)
    fun setShowCheckinCalendar(show: Boolean) = setSettingFlag(showCheckinCalendar, "showCheckinCalendar", show)
    fun setShowCheckinMood(show: Boolean) = setSettingFlag(showCheckinMood, "showCheckinMood", show)
    fun setShowPrivateEventReminder(show: Boolean) = setSettingFlag(showPrivateEventReminder, "showPrivateEventReminder", show)
    fun setShowHiddenTodoReminder(show: Boolean) = setSettingFlag(showHiddenTodoReminder, "showHiddenTodoReminder", show)
    fun setShowHomeFilter(show: Boolean) = setSettingFlag(showHomeFilter, "showHomeFilter", show)
    fun setShowEventIcons(show: Boolean) = setSettingFlag(showEventIcons, "showEventIcons", show)
    fun setShowYearProgressCard(show: Boolean) = setSettingFlag(showYearProgressCard, "showYearProgressCard", show)
    fun setShortcutEnabled(enabled: Boolean) = setSettingFlag(shortcutEnabled, "shortcutEnabled", enabled)

    /**
     * The manual check of the settings screen: a newer version becomes the pending update the shell
     * shows; null when there is none. Silent: no message here, the caller says "up to date".
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun checkForUpdate(silent: Boolean): VersionResponse? {
        // As the start-up check: a versionCode above 1 is newer than this build.
        val info = checkForUpdate()?.takeIf { it.versionCode > 1 } ?: return null
        _pendingUpdateVersion.value = info
        return info
    }

    // ─── Local backup (JSON file) ───
    private val backupGson = Gson()

    private fun prefsToBackup(name: String): Map<String, SpBackupEntry> =
        appContext.getSharedPreferences(name, Context.MODE_PRIVATE).all
            .filterValues { it is Boolean || it is Int || it is Long || it is Float || it is String }
            .mapValues { (_, v) -> SpBackupEntry(v!!::class.java.simpleName, v.toString()) }

    private fun restorePrefs(name: String, entries: Map<String, SpBackupEntry>) {
        val editor = appContext.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
        entries.forEach { (key, e) ->
            when (e.type) {
                "Boolean" -> editor.putBoolean(key, e.value.toBoolean())
                "Integer" -> editor.putInt(key, e.value.toInt())
                "Long" -> editor.putLong(key, e.value.toLong())
                "Float" -> editor.putFloat(key, e.value.toFloat())
                "String" -> editor.putString(key, e.value)
            }
        }
        editor.apply()
    }

    /** Events, todos, habits with their check-ins, moods, categories and the settings, for a JSON file. */
    suspend fun exportBackupData(): AppBackupData = AppBackupData(
        events = eventDao.getAllSync().map { it.toEvent().toBackup() },
        // TodoBackup carries TodoEntity's fields under the same names.
        todos = todoDao.getAllSync().map { backupGson.fromJson(backupGson.toJson(it), TodoBackup::class.java) },
        habits = habitDao.getAllSync().map { it.toHabit().toBackup() },
        habitCheckDates = habitDao.getAllCheckDatesSync().groupBy({ it.habitId }, { it.checkDate }),
        checkInRecords = habitDao.getAllRecordsSync().map { it.toRecord().toBackup() },
        moodRecords = habitDao.getAllMoodsSync().map { it.toRecord().toBackup() },
        categories = categoryDao.getAllSync().map { it.toCategory().toBackup() },
        simpleTodos = simpleTodoDao.getAllSync(),
        appSettings = prefsToBackup("app_settings"),
        reminderSettings = prefsToBackup("reminder_settings"),
        lunarReminderSettings = prefsToBackup("lunar_reminder_settings"),
    )

    /** Writes a parsed backup over the local data (same ids replace); the lists follow the DAO flows. */
    fun importBackupData(data: AppBackupData): Job = viewModelScope.launch {
        data.events.forEach { eventDao.insert(it.toEvent().toEntity()) }
        data.todos.forEach { todoDao.insert(backupGson.fromJson(backupGson.toJson(it), TodoEntity::class.java)) }
        data.categories.forEach { categoryDao.insert(CategoryEntity(it.id, it.name, it.icon, it.orderIndex)) }
        data.simpleTodos.forEach { simpleTodoDao.insert(it) }
        data.habits.forEach { habitDao.insert(it.toHabit().toEntity()) }
        data.habitCheckDates.forEach { (habitId, dates) ->
            dates.forEach { habitDao.insertCheckDate(HabitCheckDateEntity(habitId, it)) }
        }
        data.checkInRecords.forEach { habitDao.insertRecord(it.toRecord().toEntity()) }
        data.moodRecords.forEach { habitDao.insertMood(it.toRecord().toEntity()) }
        restorePrefs("app_settings", data.appSettings)
        restorePrefs("reminder_settings", data.reminderSettings)
        restorePrefs("lunar_reminder_settings", data.lunarReminderSettings)
        // The restored reminders are set as BootReceiver sets them.
        EventAlarmScheduler(appContext).rescheduleAll(eventDao.getAllSync().map { it.toEvent() })
        todoDao.getAllUncompletedSync().forEach { todoReminderScheduler.scheduleTodo(it) }
    }

    // ─── Account, membership, payment, messages, feedback (account area) ───
    private val userRepository = UserRepository(apiService, tokenManager)

    /** Takes the user of a finished login or registration (UserRepository has stored the session) and pulls their data. */
    fun login(user: User) {
        _currentUser.value = user
        refreshProfile()
        silentSync()
    }

    /** Ends the session on this device; the server is not called. */
    fun logout() {
        userRepository.logout()
        _currentUser.value = null
    }

    /** Reloads the profile (VIP state, nickname, avatar) from the server while logged in. */
    fun refreshProfile() {
        if (!isLoggedIn) return
        viewModelScope.launch {
            val profile = try {
                apiService.getProfile().body()?.takeIf { it.code == 0 }?.data
            } catch (_: Exception) {
                null
            } ?: return@launch
            tokenManager.saveVipStatus(profile.vipExpireDate, profile.isVip)
            tokenManager.prefs.edit()
                .putString("vip_plan_type", profile.vipPlanType)
                .putString("avatar_url", profile.avatar.ifEmpty { null })
                .apply()
            _currentUser.value = loadStoredUser()
                ?.copy(phone = profile.phone, inviteCode = profile.inviteCode, nickname = profile.nickname)
        }
    }

    /** Profile and membership prices, fetched again whenever the "my" page resumes. */
    fun refreshUserInfo() {
        refreshProfile()
        fetchVipPricing()
    }

    private val _uploadingAvatar = mutableStateOf(false)
    val uploadingAvatar: State<Boolean> = _uploadingAvatar

    /** Keeps a scaled local copy of the cropped avatar, then uploads it; the returned URL is stored. */
    suspend fun uploadAvatar(context: Context, user: User, uri: Uri) {
        _uploadingAvatar.value = true
        try {
            val path = LocalAvatarCopier(context, uri, user.id).copy() ?: return
            val file = File(path)
            val part = MultipartBody.Part.createFormData("avatar", file.name, file.asRequestBody("image/jpeg".toMediaType()))
            val url = apiService.uploadAvatar(part).body()?.takeIf { it.code == 0 }?.data?.avatar ?: return
            tokenManager.prefs.edit().putString("avatar_url", url).apply()
            _currentUser.value = _currentUser.value?.copy(avatarUrl = url)
        } catch (_: Exception) {
        } finally {
            _uploadingAvatar.value = false
        }
    }

    private val _vipPricing = mutableStateOf<VipPricingResponse?>(null)
    val vipPricing: VipPricingResponse?
        get() = _vipPricing.value

    fun fetchVipPricing() {
        viewModelScope.launch {
            try {
                apiService.getVipPricing().body()?.takeIf { it.code == 0 }?.data?.let { _vipPricing.value = it }
            } catch (_: Exception) {
            }
        }
    }

    /** Asks the server to confirm a paid order; on success the profile (VIP state) is reloaded. */
    fun confirmPayment(tradeNo: String, onResult: (Boolean) -> Unit = ConfirmPaymentCallback) {
        viewModelScope.launch {
            val confirmed = userRepository.confirmPayment(tradeNo).isSuccess
            if (confirmed) refreshProfile()
            onResult(confirmed)
        }
    }

    typealias InviteInfo = InviteInfoResponse

    fun getInviteInfo(onResult: (InviteInfo) -> Unit) {
        viewModelScope.launch {
            try {
                apiService.getInviteInfo().body()?.takeIf { it.code == 0 }?.data?.let(onResult)
            } catch (_: Exception) {
            }
        }
    }

    private val messagePrefs = appContext.getSharedPreferences("messages_cache", Context.MODE_PRIVATE)

    /** The message list last read from the server (with local read marks), shown before a fetch. */
    val cachedMessages: List<MessageDto>
        get() = messagePrefs.getString("messages_json", null)?.let {
            runCatching { Json(builderAction = CachedMessagesJsonSettings).decodeFromString<List<MessageDto>>(it) }.getOrNull()
        } ?: emptyList()

    private fun cacheMessages(messages: List<MessageDto>) {
        messagePrefs.edit()
            .putString("messages_json", Json(builderAction = CacheJsonSettings).encodeToString(messages)).apply()
    }

    /** Reads the messages from the server and caches them; empty when the call fails. */
    suspend fun getMessages(): List<MessageDto> {
        val messages = try {
            apiService.getMessages().body()?.takeIf { it.code == 0 }?.data
        } catch (_: Exception) {
            null
        } ?: return emptyList()
        cacheMessages(messages)
        return messages
    }

    fun markMessageAsRead(id: Int) {
        cacheMessages(cachedMessages.map { if (it.id == id) it.copy(isRead = true) else it })
    }

    suspend fun markMessageReadOnServer(id: Int) {
        try {
            apiService.markMessageRead(id)
        } catch (_: Exception) {
        }
    }

    /** Sends the feedback form; the pair is (sent, error message). */
    suspend fun submitFeedback(category: String, module: String, content: String, contact: String): Pair<Boolean, String> =
        try {
            val reply = apiService.submitFeedback(FeedbackRequest(category, module, content, contact)).body()
            if (reply?.code == 0) true to "" else false to (reply?.message ?: "提交失败，请稍后重试")
        } catch (_: Exception) {
            false to "网络错误，请稍后重试"
        }

    /** The cloud-sync row's live status text and its ARGB colour. */
    data class SyncStatusUi(val text: String, val color: Long)

    private val _syncStatusUi = MutableStateFlow<SyncStatusUi?>(null)
    val syncStatusUi: StateFlow<SyncStatusUi?> = _syncStatusUi
    private val _syncMessage = MutableStateFlow<String?>(null)
    val syncMessage: StateFlow<String?> = _syncMessage

    val lastSyncTimeText: String?
        get() = syncRepository.getLastSyncTime().takeIf { it > 0L }
            ?.let { SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(it)) }

    fun syncNow() {
        _syncStatusUi.value = SyncStatusUi("· 同步中...", 0xFF2196F3)
        viewModelScope.launch {
            val status = try {
                syncRepository.sync()
            } catch (e: Exception) {
                SyncStatus(state = SyncState.ERROR, lastError = e.message)
            }
            _syncStatusUi.value = null
            _syncMessage.value = if (status.state == SyncState.ERROR) "同步失败：${status.lastError ?: ""}" else "同步完成"
        }
    }

    fun clearSyncMessage() {
        _syncMessage.value = null
    }
}
