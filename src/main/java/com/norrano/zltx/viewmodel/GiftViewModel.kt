/*
 * Keeps the gift-ledger screens' state in Compose state and reads and writes it through GiftDao.
 * Each load method launches a coroutine that collects a DAO flow into state, and first cancels the
 * previous collection stored in its Job field. Write methods launch fire-and-forget coroutines and
 * rely on those observed flows to refresh the screens; amounts they receive go through
 * GiftUtils.toCents before storage. Adding a record passes a duplicate-name gate that can hold the
 * entry until the user confirms. Giver profiles are matched or created by trimmed name, and system
 * books are created on demand by event type and refused by update and delete.
 */
package com.norrano.zltx.viewmodel

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrano.zltx.data.local.GiftBookEntity
import com.norrano.zltx.data.local.GiftDao
import com.norrano.zltx.data.local.GiftRecordEntity
import com.norrano.zltx.data.local.GiftRecordWithBook
import com.norrano.zltx.data.local.GiverProfileEntity
import com.norrano.zltx.model.GiftBookWithStats
import com.norrano.zltx.model.GiftUtils
import com.norrano.zltx.model.GiverWithStats
import com.norrano.zltx.model.InsightsData
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import prefs.ButtonIcons
import java.time.LocalDate
import javax.inject.Inject

/**
 * Hilt injects the DAO and the application context; the context is used only to build giftPrefs,
 * and giftDao is internal so other module code can reach the same DAO.
 */
@HiltViewModel
class GiftViewModel @Inject constructor(
    internal val giftDao: GiftDao,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * One Job per observed query: a load method cancels the stored Job before launching a new
     * collection, so calling it again replaces the subscription instead of adding a second one.
     */
    private var booksJob: Job? = null
    private var recordsJob: Job? = null
    private var giversJob: Job? = null
    private var insightsJob: Job? = null
    private var searchJob: Job? = null
    /**
     * pendingJob is the parent of the three child collections started in loadPending, so
     * cancelling it stops all three together.
     */
    private var pendingJob: Job? = null
    private var recentRecordsJob: Job? = null
    private var bookStatsJob: Job? = null
    private var giverDetailJob: Job? = null
    private var managedReturnsJob: Job? = null

    companion object {
        /**
         * These are the event types that getOrCreateBookByType and the GIVE branch of
         * quickAddRecord create books with; deleteBook and updateBook return without writing when
         * a book has one of them.
         */
        internal val SYSTEM_BOOK_TYPES = setOf(
            "DAILY", "GIFT_OUT", "TREAT_BOOK", "PRESENT_BOOK", "HELP_BOOK", "MEMO_BOOK"
        )
    }

    /**
     * The switch value is read once here, with true as the default when the key was never written;
     * later reads come from the Compose state, not from preferences.
     */
    private val giftPrefs = ButtonIcons(context)
    private val _returnReminderEnabled = mutableStateOf(giftPrefs.prefs.getBoolean("return_reminder_enabled", true))
    var returnReminderEnabled: Boolean
        get() = _returnReminderEnabled.value
        set(value) {
            _returnReminderEnabled.value = value
            // The state is set first so the UI reacts at once; the value is then persisted under
            // the same key read at construction.
            giftPrefs.prefs.edit().putBoolean("return_reminder_enabled", value).apply()
        }

    // ── State: Book list ──
    var books by mutableStateOf<List<GiftBookWithStats>>(emptyList())
        /**
         * Nothing in this class assigns books or systemBooks; the internal setter lets module code
         * do it, and loadBooks hands this ViewModel to BooksCollector.
         */
        internal set

    var systemBooks by mutableStateOf<List<GiftBookWithStats>>(emptyList())
        internal set

    // ── State: Add Record Dialog ──
    var showAddRecordDialog by mutableStateOf(false)

    // ── State: Home recent records ──
    var recentRecords by mutableStateOf<List<GiftRecordWithBook>>(emptyList())
        /**
         * Replaced on every emission of the getRecentRecords flow started by loadRecentRecords.
         */
        internal set

    // ── State: Book detail ──
    var currentBook by mutableStateOf<GiftBookWithStats?>(null)
        internal set

    /**
     * searchRecords stores records here after applyFiltersAndSort, and addRecord reads this list
     * for its duplicate-name check, so that check sees only records already loaded here.
     */
    var currentRecords by mutableStateOf<List<GiftRecordEntity>>(emptyList())
        internal set

    // ── State: Givers ──
    var givers by mutableStateOf<List<GiverWithStats>>(emptyList())
        internal set

    // ── State: Giver detail ──
    var currentGiverRecords by mutableStateOf<List<GiftRecordWithBook>>(emptyList())
        internal set
    /**
     * Read once per loadGiverDetail call rather than observed, so a profile change shows only
     * after the next load.
     */
    var currentGiverProfile by mutableStateOf<GiverProfileEntity?>(null)
        private set

    // ── State: Search & Filter ──
    var searchQuery by mutableStateOf("")
        private set
    /**
     * relationFilter, sortMode and directionFilter take effect only inside applyFiltersAndSort;
     * changing them does not by itself recompute currentRecords.
     */
    var relationFilter by mutableStateOf<String?>(null)
        private set
    var sortMode by mutableStateOf("entry_order") // entry_order, amount, name, duplicate
        private set

    // 按记录方向（RECEIVE/GIVE）筛选
    var directionFilter by mutableStateOf<String?>(null)
        private set

    // ── State: Income/Expense ──
    var bookIncome by mutableStateOf(0L)
        internal set
    var bookExpense by mutableStateOf(0L)
        internal set

    // ── State: Insights ──
    var insightsData by mutableStateOf<InsightsData?>(null)
        internal set

    // ── State: Duplicate check ──
    var duplicateCheckResult by mutableStateOf<List<GiftRecordEntity>>(emptyList())
        private set
    /**
     * Set true by checkDuplicateName when matches exist and by addRecord when it holds an entry;
     * dismissDuplicateDialog resets it together with duplicateCheckResult and duplicateEntity.
     */
    var showDuplicateDialog by mutableStateOf(false)
        private set
    // addRecord 因重名暂存的记录（金额仍为元）
    var duplicateEntity by mutableStateOf<GiftRecordEntity?>(null)
        private set

    // ── State: Edit record ──
    var editingRecord by mutableStateOf<GiftRecordEntity?>(null)
        private set

    // ── State: Loading ──
    var isLoading by mutableStateOf(false)

    // ── State: Pending ──
    var pendingReturns by mutableStateOf<List<GiftRecordWithBook>>(emptyList())
        internal set
    var pendingTreats by mutableStateOf<List<GiftRecordWithBook>>(emptyList())
        internal set
    var pendingOthers by mutableStateOf<List<GiftRecordWithBook>>(emptyList())
        internal set
    /**
     * Filled only by loadManagedReturns.
     */
    var managedReturns by mutableStateOf<List<GiftRecordWithBook>>(emptyList())
        internal set

    // ── 搜索/筛选/排序管线辅助 ──
    internal fun applyFiltersAndSort(records: List<GiftRecordEntity>): List<GiftRecordEntity> {
        // Filters run in order: direction, relation, then case-insensitive substring search, each
        // narrowing the previous result; a null filter or a blank query is skipped, so with
        // nothing set every record goes on to sorting.
        var result = records
        // 按 record.direction 筛选
        if (directionFilter != null) result = result.filter { it.direction == directionFilter }
        if (relationFilter != null) result = result.filter { record ->
            record.relationTag == relationFilter
        }
        // A null nickname gives null == true, which is false, so such a record can match only
        // through giverName; query "Li" becomes "li" and matches giverName "Lily".
        if (searchQuery.isNotBlank()) {
            val query = searchQuery.lowercase()
            result = result.filter { record ->
                record.giverName.lowercase().contains(query) ||
                record.nickname?.lowercase()?.contains(query) == true
            }
        }
        // Any sortMode other than amount, name or duplicate, including the default entry_order,
        // sorts newest createdAt first.
        result = when (sortMode) {
            "amount" -> result.sortedByDescending { it.amount }
            "name" -> result.sortedBy { it.giverName }
            "duplicate" -> {
                // 同名多条的记录排在前面，其余在后
                val grouped = result.groupBy { it.giverName }.filter { it.value.size > 1 }
                // groupBy keeps first-appearance order, so names [A, B, A, C] become [A, A, B, C]:
                // repeated-name groups first, then single names in their filtered order, with no
                // time sort in this mode.
                grouped.flatMap { it.value } + result.groupBy { it.giverName }.filter { it.value.size == 1 }.flatMap { it.value }
            }
            else -> result.sortedByDescending { it.createdAt }
        }
        return result
    }

    internal fun eventTypeToChinese(type: String): String {
        // quickAddRecord uses this label as the default book name; any unlisted type, including
        // the system book types, maps to 其他.
        return when (type) {
            "EDUCATION" -> "升学"
            "HOUSEWARMING" -> "乔迁"
            "FUNERAL" -> "白事"
            "BIRTHDAY" -> "寿宴"
            "BABY_MONTH" -> "满月"
            "WEDDING" -> "婚礼"
            else -> "其他"
        }
    }

    // ── Books ──
    fun loadBooks() {
        // Cancelling first leaves only one collection of the books flow alive.
        booksJob?.cancel()
        booksJob = viewModelScope.launch {
            // The collector receives this ViewModel; books and systemBooks have internal setters
            // so module code can assign them.
            giftDao.getAllBooksWithStats().collect(BooksCollector(this@GiftViewModel))
        }
    }

    fun createBook(name: String, eventType: String, eventDate: String, location: String?, enableReturnTracking: Boolean) {
        // The new book is not returned to the caller; it appears once a books flow emits again.
        viewModelScope.launch {
            giftDao.insertBook(
                GiftBookEntity(
                    name = name,
                    eventType = eventType,
                    eventDate = eventDate,
                    location = location,
                    enableReturnTracking = enableReturnTracking
                )
            )
        }
    }

    fun deleteBook(bookId: String) {
        viewModelScope.launch {
            val book = giftDao.getBook(bookId) ?: return@launch
            // A missing id and a system book both return without error, so the caller gets no
            // signal that nothing was deleted.
            if (book.eventType in SYSTEM_BOOK_TYPES) return@launch
            giftDao.deleteBook(book)
        }
    }

    fun updateBook(bookId: String, name: String, eventType: String, eventDate: String, location: String?, enableReturnTracking: Boolean) {
        viewModelScope.launch {
            val existing = giftDao.getBook(bookId) ?: return@launch
            // Same guard as deleteBook; copy keeps the id and every field not passed in.
            if (existing.eventType in SYSTEM_BOOK_TYPES) return@launch
            giftDao.updateBook(existing.copy(
                name = name,
                eventType = eventType,
                eventDate = eventDate,
                location = location,
                enableReturnTracking = enableReturnTracking
            ))
        }
    }

    fun loadRecentRecords(limit: Int = 5) {
        recentRecordsJob?.cancel()
        // The default limit of 5 caps the list; a new call cancels the previous collection, so a
        // different limit replaces the old one.
        recentRecordsJob = viewModelScope.launch {
            giftDao.getRecentRecords(limit).collect {
                recentRecords = it
            }
        }
    }

    // ── Book detail ──
    fun loadBookDetail(bookId: String) {
        // Reset so the previous book's totals are not shown while its records load.
        bookIncome = 0
        bookExpense = 0
        recordsJob?.cancel()
        recordsJob = viewModelScope.launch {
            // Only the latest loadBookDetail keeps collecting: the previous book's records job and
            // stats job are both cancelled before new ones start.
            giftDao.getRecordsByBook(bookId).collect(BookDetailCollector(this@GiftViewModel))
        }
        // Load the book's stats from the book list
        bookStatsJob?.cancel()
        // BookStatsCollector is given bookId because this flow carries stats for every book, not
        // just the open one.
        bookStatsJob = viewModelScope.launch {
            // currentBook comes from the same aggregated query as the book list and updates
            // whenever any book changes.
            giftDao.getAllBooksWithStats().collect(BookStatsCollector(this@GiftViewModel, bookId))
        }
    }

    fun searchRecords(bookId: String, query: String) {
        // Cancelling before the 300 ms sleep debounces input: in a burst of calls less than 300 ms
        // apart, only the last one reaches the database.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(300)
            // Both branches go through applyFiltersAndSort, so the in-memory search there uses
            // searchQuery, not this query argument, along with the direction, relation and sort
            // settings.
            if (query.isBlank()) {
                giftDao.getRecordsByBook(bookId).collect { records ->
                    currentRecords = applyFiltersAndSort(records)
                }
            } else {
                giftDao.searchRecords(bookId, query).collect { records ->
                    currentRecords = applyFiltersAndSort(records)
                }
            }
        }
    }

    /**
     * These setters only store the value; currentRecords picks it up when a searchRecords flow
     * next emits or searchRecords is called again.
     */
    fun updateRelationFilter(filter: String?) { relationFilter = filter }
    fun updateSortMode(mode: String) { sortMode = mode }
    fun updateDirectionFilter(filter: String?) { directionFilter = filter }
    /**
     * Stores the query; when a book is open and records are shown it also cancels the running
     * search, so currentRecords stays as last computed until searchRecords runs again.
     */
    fun updateSearchQuery(query: String) {
        searchQuery = query
        currentBook?.let { _ ->
            if (currentRecords.isNotEmpty()) {
                searchJob?.cancel()
            }
        }
    }

    // ── Duplicate detection ──
    fun checkDuplicateName(bookId: String, name: String) {
        // Takes a single snapshot with first() instead of observing, and compares giverName
        // exactly, so a difference in case or surrounding spaces counts as a different name.
        viewModelScope.launch {
            val records = mutableListOf<GiftRecordEntity>()
            records.addAll(giftDao.getRecordsByBook(bookId).first())
            delay(100)
            duplicateCheckResult = records.filter { it.giverName == name }
            // The dialog opens only when at least one record shares the name.
            showDuplicateDialog = duplicateCheckResult.isNotEmpty()
        }
    }

    /**
     * Clears the held entry too, so a later dismissDuplicateAndForceConfirm has nothing to write.
     */
    fun dismissDuplicateDialog() {
        showDuplicateDialog = false
        duplicateCheckResult = emptyList()
        duplicateEntity = null
    }

    // ── Add record ──
    fun addRecord(
        bookId: String,
        giverName: String,
        nickname: String?,
        amount: Long,
        giftType: String,
        giftItemDesc: String?,
        relationTag: String?,
        companions: String?,
        phoneNumber: String?,
        notes: String?,
        direction: String = "RECEIVE",
        giverId: String? = null,   // 未传则按 giverName 归档，给定则归到指定画像
        force: Boolean = false
    ): Boolean {
        // 本礼簿已有同名记录时先不写入：暂存这条并提示，确认后由 dismissDuplicateAndForceConfirm 写入
        val sameName = currentRecords.filter { it.bookId == bookId && it.giverName == giverName }
        // The check reads currentRecords filtered to this bookId, so records not loaded there are
        // not compared; force = true skips the check entirely.
        if (!force && sameName.isNotEmpty()) {
            duplicateCheckResult = sameName
            // The held entity keeps the raw amount and giftType, so the forced addRecord later
            // converts them exactly once.
            duplicateEntity = GiftRecordEntity(
                bookId = bookId, giverId = giverId, giverName = giverName, nickname = nickname, amount = amount,
                giftType = giftType, giftItemDesc = giftItemDesc, relationTag = relationTag, companions = companions,
                phoneNumber = phoneNumber, notes = notes, direction = direction
            )
            showDuplicateDialog = true
            // false means nothing was written; the true returned below only means the insert was
            // launched, not that it has finished.
            return false
        }
        viewModelScope.launch {
            // 1. Profile: 给定 giverId 直接用；否则按 name 查/创建（按人聚合）
            val profileId = giverId ?: resolveGiverProfile(giverName, relationTag, phoneNumber)

            // 2. Record
            val isReturnFlag = giftType == "RETURN"
            // Example: giftType GIFT is stored as CASH; RETURN stays RETURN and sets
            // hasReturnedGift; direction GIVE also sets it, so only a received entry that is not
            // RETURN starts out unreturned.
            val record = GiftRecordEntity(
                bookId = bookId,
                giverId = profileId,
                giverName = giverName,
                nickname = nickname,
                amount = GiftUtils.toCents(amount),
                giftType = if (giftType == "GIFT") "CASH" else giftType,
                giftItemDesc = giftItemDesc,
                relationTag = relationTag,
                companions = companions,
                phoneNumber = phoneNumber,
                notes = notes,
                hasReturnedGift = isReturnFlag || direction == "GIVE",
                direction = direction
            )
            giftDao.insertRecord(record)
        }
        return true
    }

    /** 重名提示里选择继续：关闭提示并写入暂存的记录。 */
    fun dismissDuplicateAndForceConfirm() {
        // duplicateEntity must be read before dismissDuplicateDialog, which sets it to null.
        val held = duplicateEntity
        dismissDuplicateDialog()
        if (held != null) {
            // force = true gets past the duplicate gate, so this call inserts instead of holding
            // the entry a second time.
            addRecord(
                held.bookId, held.giverName, held.nickname, held.amount, held.giftType, held.giftItemDesc,
                held.relationTag, held.companions, held.phoneNumber, held.notes, held.direction, held.giverId, force = true
            )
        }
    }

    // ── Edit record ──
    fun startEditRecord(record: GiftRecordEntity) {
        // Only stores the record for an edit screen; updateRecord does not clear it,
        // clearEditRecord does.
        editingRecord = record
    }

    fun updateRecord(
        recordId: String,
        giverName: String,
        nickname: String?,
        amount: Long,
        giftType: String,
        giftItemDesc: String?,
        relationTag: String?,
        companions: String?,
        phoneNumber: String?,
        notes: String?,
        direction: String
    ) {
        viewModelScope.launch {
            // A missing record means no write. The rebuilt entity takes the book, profile link,
            // return, reminder, record type, description and creation time from the stored row;
            // the passed fields and the converted amount replace the rest.
            val old = giftDao.getRecord(recordId) ?: return@launch
            giftDao.updateRecord(
                GiftRecordEntity(
                    id = recordId,
                    bookId = old.bookId,
                    giverId = old.giverId,
                    giverName = giverName,
                    nickname = nickname,
                    amount = GiftUtils.toCents(amount),
                    giftType = giftType,
                    giftItemDesc = giftItemDesc,
                    relationTag = relationTag,
                    companions = companions,
                    phoneNumber = phoneNumber,
                    notes = notes,
                    hasReturnedGift = old.hasReturnedGift,
                    returnGiftDate = old.returnGiftDate,
                    returnGiftAmount = old.returnGiftAmount,
                    reminderStatus = old.reminderStatus,
                    snoozedUntil = old.snoozedUntil,
                    direction = direction,
                    recordType = old.recordType,
                    description = old.description,
                    createdAt = old.createdAt
                )
            )
        }
    }

    fun clearEditRecord() { editingRecord = null }

    /**
     * Both deletes are fire-and-forget; observed flows pick up the change.
     */
    fun deleteRecord(record: GiftRecordEntity) {
        viewModelScope.launch { giftDao.deleteRecord(record) }
    }

    fun deleteRecordById(recordId: String) {
        viewModelScope.launch { giftDao.deleteRecordById(recordId) }
    }

    // ── Givers ──
    fun loadGivers() {
        giversJob?.cancel()
        giversJob = viewModelScope.launch {
            // The books value is ignored; combining with that flow only makes the list rebuild
            // whenever it emits as well as when profiles change, and each rebuild runs
            // getGiverStats once per profile as a separate one-shot query.
            combine(giftDao.getAllProfiles(), giftDao.getAllBooksWithStats()) { profiles, _ ->
                profiles.mapNotNull { profile ->
                    getGiverStats(profile)
                }
            }.collect { giverList: List<GiverWithStats?> ->
                givers = giverList.filterNotNull()
            }
        }
    }

    fun loadGiverDetail(giverId: String) {
        giverDetailJob?.cancel()
        giverDetailJob = viewModelScope.launch {
            // The profile is fetched once, while the records query stays observed until the next
            // loadGiverDetail cancels it.
            currentGiverProfile = giftDao.getProfile(giverId)
            giftDao.getRecordsByGiver(giverId).collect { records ->
                currentGiverRecords = records
            }
        }
    }

    // ── Insights ──
    fun loadInsights() {
        insightsJob?.cancel()
        // combine emits only after all five flows have emitted once, then recomputes on every
        // later emission with a new LoadInsightsCombiner.
        insightsJob = viewModelScope.launch {
            // A null sum (no matching rows) counts as 0.
            combine(
                giftDao.getTotalIncome(),
                giftDao.getTotalReturnedAmount(),
                giftDao.getTopGivers(5),
                giftDao.getPendingReturnsWithReminder(),
                giftDao.getAllBooksWithStats()
            ) { totalIncome, totalReturned, topGivers, pendingReminders, allBooks ->
                LoadInsightsCombiner().combine(totalIncome ?: 0, totalReturned ?: 0, topGivers, pendingReminders, allBooks)
            }.collect(LoadInsightsCollector(this@GiftViewModel))
        }
    }

    // ── Helpers ──
    internal suspend fun getGiverStats(profile: GiverProfileEntity): GiverWithStats? {
        // One snapshot via first(); a profile with no records returns null and is left out of
        // givers.
        val records = giftDao.getRecordsByGiver(profile.id).first()
        if (records.isEmpty()) return null
        // Example: records of 200 and 500 give totalAmount 700 and recordCount 2; recentBook and
        // recentBookDate come from the record with the largest createdAt, and nickname from the
        // first record in query order.
        val total = records.sumOf { it.amount }
        val latest = records.maxByOrNull { it.createdAt }
        return GiverWithStats(
            id = profile.id,
            name = profile.name,
            nickname = records.firstOrNull()?.nickname,
            relationTag = profile.defaultRelation,
            totalAmount = total,
            recordCount = records.size,
            recentBook = latest?.bookName,
            recentBookDate = latest?.bookDate
        )
    }

    // ── Quick Add Record (flat entry) ──
    fun quickAddRecord(
        direction: String,
        eventType: String,
        giverName: String,
        amount: Long,
        bookName: String? = null,
        relationTag: String? = null,
        notes: String? = null,
        giverId: String? = null
    ) {
        // There is no duplicate-name check and no return value here; all the work runs inside the
        // coroutine.
        viewModelScope.launch {
            // Any direction other than GIVE takes the by-name branch below; the GIVE branch reuses
            // one GIFT_OUT book found by event type and creates it with an empty name only when
            // none exists.
            val book = if (direction == "GIVE") {
                // 내가 준 내역 → GIFT_OUT 장부에 기록, 없으면 새로 생성
                giftDao.findBookByEventType("GIFT_OUT") ?: GiftBookEntity(
                    name = "",
                    eventType = "GIFT_OUT",
                    eventDate = LocalDate.now().toString()
                ).also { giftDao.insertBook(it) }
            } else {
                // 받은 내역 → 장부 이름으로 찾고, 없으면 이벤트 타입으로 새 장부 생성
                val name = bookName ?: "${eventTypeToChinese(eventType)}"
                // Example: eventType WEDDING with no bookName looks up a book named 婚礼 and, if
                // none exists, creates one typed WEDDING dated today; book.id is read from the
                // object built here, so the entity must carry its id from construction.
                giftDao.findBookByName(name) ?: GiftBookEntity(
                    name = name,
                    eventType = eventType,
                    eventDate = LocalDate.now().toString()
                ).also { giftDao.insertBook(it) }
            }

            // 사람이 없으면 새 프로필 생성
            var resolvedGiverId = giverId?.takeIf { it.isNotBlank() }
            // A blank giverId counts as absent; a new profile is then inserted from giverName
            // without first looking one up by name.
            if (resolvedGiverId == null) {
                val profile = GiverProfileEntity(
                    name = giverName,
                    normalizedName = giverName.trim(),
                    defaultRelation = relationTag
                )
                giftDao.insertProfile(profile)
                resolvedGiverId = profile.id
            }
            // 기본 관계가 비어 있으면 이번 관계로 채움
            if (resolvedGiverId.isNotBlank() && relationTag != null) {
                // Only an empty default relation is filled, so an existing one is not overwritten
                // here; a profile just created above already holds relationTag and is left as it
                // is.
                val profile = giftDao.getProfile(resolvedGiverId)
                if (profile != null && profile.defaultRelation == null) {
                    giftDao.updateProfile(profile.copy(defaultRelation = relationTag, updatedAt = System.currentTimeMillis()))
                }
            }

            val amountCents = GiftUtils.toCents(amount)
            // giftType is always CASH on this path, and GIVE entries are stored as already
            // returned.
            giftDao.insertRecord(
                GiftRecordEntity(
                    bookId = book.id,
                    giverId = resolvedGiverId,
                    giverName = giverName,
                    amount = amountCents,
                    giftType = "CASH",
                    relationTag = relationTag,
                    notes = notes,
                    hasReturnedGift = direction == "GIVE",
                    direction = direction,
                )
            )
        }
    }

    /**
     * 按 recordType 写入对应系统账本的一条日常记录：
     *  - MEMO 或 direction 为 GIVE 时标记为已了结；
     *  - recordType 为 GIFT 时 giftType 记为 CASH。
     */
    fun createDailyRecord(
        giverName: String,
        relationTag: String?,
        direction: String,
        recordType: String,
        amount: Long = 0,
        description: String? = null,
        notes: String? = null,
        eventTime: Long = System.currentTimeMillis()
    ) {
        viewModelScope.launch {
            // The record goes into the system book for recordType, created on first use, and the
            // giver is matched by trimmed name or created.
            val bookEntity = getOrCreateBookByType(recordType)

            val recordGiverTrim = giverName.trim()
            val existingGiver = giftDao.findProfileByName(recordGiverTrim)
            val giverId = if (existingGiver != null) {
                existingGiver.id
            } else {
                val newGiver = GiverProfileEntity(
                    name = giverName,
                    normalizedName = recordGiverTrim,
                    defaultRelation = relationTag
                )
                giftDao.insertProfile(newGiver)
                newGiver.id
            }

            val isMemo = recordType == "MEMO"
            // createdAt takes eventTime, so entry-order sorting places the record by when the
            // event happened, not when it was entered.
            val dailyRecord = GiftRecordEntity(
                bookId = bookEntity.id,
                giverId = giverId,
                giverName = giverName,
                amount = GiftUtils.toCents(amount),
                giftType = if (recordType == "GIFT") "CASH" else recordType,
                relationTag = relationTag,
                notes = notes,
                hasReturnedGift = isMemo || direction == "GIVE",
                direction = direction,
                recordType = recordType,
                description = description,
                createdAt = eventTime
            )
            giftDao.insertRecord(dailyRecord)
        }
    }

    private suspend fun getOrCreateBookByType(recordType: String): GiftBookEntity {
        // Example: TREAT maps to TREAT_BOOK named 请客往来; GIFT or any unlisted type falls to DAILY
        // named 日常人情.
        val (eventType, name) = when (recordType) {
            "PRESENT" -> "PRESENT_BOOK" to "送礼往来"
            "TREAT" -> "TREAT_BOOK" to "请客往来"
            "HELP" -> "HELP_BOOK" to "帮忙往来"
            "MEMO" -> "MEMO_BOOK" to "备忘记录"
            else -> "DAILY" to "日常人情"
        }
        // Lookup is by event type, so once a book of that type exists it is reused instead of
        // creating another.
        return giftDao.findBookByEventType(eventType)
            ?: GiftBookEntity(
                name = name,
                eventType = eventType,
                eventDate = LocalDate.now().toString()
            ).also { giftDao.insertBook(it) }
    }

    /**
     * onResult runs only when a profile matches the trimmed name; with no match it is not called
     * at all, so callers must not wait on it.
     */
    fun findGiverIdByName(name: String, onResult: (String) -> Unit) {
        viewModelScope.launch {
            val profile = giftDao.findProfileByName(name.trim())
            if (profile != null) {
                onResult(profile.id)
            }
        }
    }

    // ── Smart Profile Deduplication ──
    fun checkDuplicateProfiles(name: String, callback: (List<ProfileDisplayItem>) -> Unit) {
        // Runs findDuplicateProfiles in viewModelScope and passes the callback through unchanged.
        viewModelScope.launch {
            findDuplicateProfiles(name, callback)
        }
    }

    /**
     * Example: " 张三 " is looked up as 张三; if absent, the new profile keeps the untrimmed name,
     * stores the trimmed one as normalizedName, and its id is returned.
     */
    internal suspend fun resolveGiverProfile(name: String, relation: String?, phone: String?): String {
        val nameTrim = name.trim()
        val existing = giftDao.findProfileByName(nameTrim)
        if (existing != null) return existing.id

        val newProfile = GiverProfileEntity(
            name = name,
            normalizedName = nameTrim,
            defaultRelation = relation,
            phoneNumber = phone
        )
        giftDao.insertProfile(newProfile)
        return newProfile.id
    }

    // ── 回礼 ──
    fun markReturned(recordId: String, returnAmount: Long?) {
        viewModelScope.launch {
            // A missing record means no write; every field is copied from the stored row except
            // the three return fields, and returnGiftDate is today's date from
            // LocalDate.toString() in yyyy-MM-dd form.
            val old = giftDao.getRecord(recordId) ?: return@launch
            // 标记原录已回礼，记录回礼金额（null 表示未填金额）
            giftDao.updateRecord(
                GiftRecordEntity(
                    id = old.id,
                    bookId = old.bookId,
                    giverId = old.giverId,
                    giverName = old.giverName,
                    nickname = old.nickname,
                    amount = old.amount,
                    giftType = old.giftType,
                    giftItemDesc = old.giftItemDesc,
                    relationTag = old.relationTag,
                    companions = old.companions,
                    phoneNumber = old.phoneNumber,
                    notes = old.notes,
                    hasReturnedGift = true,
                    returnGiftDate = LocalDate.now().toString(),
                    returnGiftAmount = returnAmount?.let { GiftUtils.toCents(it) },
                    reminderStatus = old.reminderStatus,
                    snoozedUntil = old.snoozedUntil,
                    direction = old.direction,
                    recordType = old.recordType,
                    description = old.description,
                    createdAt = old.createdAt
                )
            )
        }
    }

    // ── 金额级欠款/待办 ──
    fun loadPending() {
        pendingJob?.cancel()
        pendingJob = viewModelScope.launch {
            // The timestamp is captured once when loadPending runs, so getPendingReturns keeps
            // comparing against that instant until loadPending is called again.
            launch { giftDao.getPendingReturns(System.currentTimeMillis()).collect { pendingReturns = it } }
            launch { giftDao.getPendingTreats().collect { pendingTreats = it } }
            launch { giftDao.getPendingOthers().collect { pendingOthers = it } }
        }
    }

    fun loadManagedReturns() {
        managedReturnsJob?.cancel()
        managedReturnsJob = viewModelScope.launch {
            // Same as loadPending: the time is fixed at load, so a later snooze expiry shows only
            // after the next call.
            giftDao.getManagedReturns(System.currentTimeMillis()).collect {
                managedReturns = it
            }
        }
    }

    fun markAsSettled(recordId: String) {
        viewModelScope.launch {
            // Arguments are positional and must follow the constructor's parameter order; true
            // sits in the hasReturnedGift slot, as the named call in markReturned shows, and the
            // final argument is the current time.
            val old = giftDao.getRecord(recordId) ?: return@launch
            // 复制原记录，标记已了结，并写入当前时间
            giftDao.updateRecord(
                GiftRecordEntity(
                    old.id,
                    old.bookId,
                    old.giverId,
                    old.giverName,
                    old.nickname,
                    old.amount,
                    old.giftType,
                    old.giftItemDesc,
                    old.relationTag,
                    old.companions,
                    old.phoneNumber,
                    old.notes,
                    true,
                    old.returnGiftDate,
                    old.returnGiftAmount,
                    old.reminderStatus,
                    old.snoozedUntil,
                    old.direction,
                    old.recordType,
                    old.description,
                    old.createdAt,
                    System.currentTimeMillis()
                )
            )
        }
    }

    // ── Reminders ──
    fun dismissReminder(recordId: String) {
        viewModelScope.launch {
            // DISMISSED and PENDING both clear the snooze time by passing null.
            giftDao.updateReminderStatus(recordId, "DISMISSED", null)
        }
    }

    fun restoreReminder(recordId: String) {
        viewModelScope.launch {
            giftDao.updateReminderStatus(recordId, "PENDING", null)
        }
    }

    fun snoozeReminder(recordId: String) {
        viewModelScope.launch {
            // 推迟 30 天
            val until = System.currentTimeMillis() + 2592000000L
            giftDao.updateReminderStatus(recordId, "SNOOZED", until)
        }
    }

    override fun onCleared() {
        // viewModelScope is cancelled when the ViewModel is cleared, which also stops coroutines
        // whose jobs are not cancelled explicitly here.
        super.onCleared()
        booksJob?.cancel()
        recordsJob?.cancel()
        giversJob?.cancel()
        insightsJob?.cancel()
        searchJob?.cancel()
    }
}
