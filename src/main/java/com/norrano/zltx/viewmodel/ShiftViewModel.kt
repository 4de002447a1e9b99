/*
 * Acts as the view model behind shift scheduling: it manages shift groups and their shift
 * definitions, members, rotation patterns and dated shift records through five injected DAOs. Most
 * writes start a coroutine in viewModelScope and report back, if at all, through a callback. Reads
 * come back either as DAO flows or as blocking list calls. On creation it seeds the built-in group
 * templates that are missing. The pattern flow stores a member's shift order as a bracketed id
 * list and expands it into one record per day. The deprecated template path keeps its state in a
 * MutableStateFlow that must be filled by initTemplate before applyTemplate does anything.
 */
package com.norrano.zltx.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Hilt supplies the DAOs; definitionDao and memberDao are internal, so other code in the module
 * can use them directly as well as through the methods below.
 */
@HiltViewModel
class ShiftViewModel @Inject constructor(
    private val groupDao: ShiftGroupDao,
    internal val definitionDao: ShiftDefinitionDao,
    internal val memberDao: ShiftMemberDao,
    private val recordDao: ShiftRecordDao,
    private val patternDao: ShiftPatternDao
) : ViewModel() {

    init {
        // 启动时补齐缺失的内置模板
        viewModelScope.launch {
            // Built-in templates are matched only by group name, read once here, so a built-in
            // group that has been renamed or deleted is inserted again the next time this view
            // model is created.
            val existingNames = groupDao.getAll().map { it.name }.toSet()
            createBuiltInTemplates(existingNames)
        }
    }

    // ===== 群组管理 =====

    // 群组列表（带统计信息）
    @OptIn(ExperimentalCoroutinesApi::class)
    val groups: StateFlow<List<GroupWithInfo>> = groupDao.getAllFlow()
        .map { list ->
            list.map { GroupWithInfo(it, 0, 0) }
        }
        .flatMapLatest { infos ->
            if (infos.isEmpty()) flowOf(infos)
            else combine(infos.flatMap { listOf(definitionDao.getByGroupFlow(it.group.id), memberDao.getByGroupFlow(it.group.id)) }) {
                // The lists emitted by combine are ignored; each emission is only a signal to
                // query fresh counts, so adding or removing a definition or member in any group
                // refreshes the counts for every group.
                infos.map { info ->
                    GroupWithInfo(info.group, definitionDao.getCountByGroup(info.group.id), memberDao.getCountByGroup(info.group.id))
                }
            }
        }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * The insert runs on viewModelScope with no result callback, so the caller cannot see the new
     * id or learn of a failure.
     */
    fun createGroup(name: String, colorHex: String, note: String) {
        viewModelScope.launch {
            groupDao.insert(
                ShiftGroupEntity(name = name, colorHex = colorHex, note = note)
            )
        }
    }

    fun updateGroup(group: ShiftGroupEntity) {
        viewModelScope.launch {
            groupDao.update(group)
        }
    }

    /**
     * Dependent rows are deleted before the group row itself, and onConfirm is called only after
     * all five deletes have returned; if one of them throws, onConfirm is never called.
     */
    fun deleteGroup(group: ShiftGroupEntity, onConfirm: () -> Unit) {
        viewModelScope.launch {
            // 级联删除
            recordDao.deleteByGroup(group.id)
            definitionDao.deleteByGroup(group.id)
            memberDao.deleteByGroup(group.id)
            patternDao.deleteByGroup(group.id)
            groupDao.delete(group)
            onConfirm()
        }
    }

    // ===== 内置模板 =====

    private suspend fun createBuiltInTemplates(existingNames: Set<String>) {
        // 标准三班倒
        if ("标准三班倒" !in existingNames) {
            // The id returned by insert becomes the groupId for every definition and member seeded
            // below, so the group must be inserted first.
            val groupId = groupDao.insert(
                ShiftGroupEntity(name = "标准三班倒", colorHex = "#4A7FE8", note = "适合工厂/医院/24小时值班")
            )
            definitionDao.insert(ShiftDefinitionEntity(groupId = groupId, name = "早班", startTime = "08:00", endTime = "16:00", colorHex = "#4A7FE8", sortOrder = 0))
            definitionDao.insert(ShiftDefinitionEntity(groupId = groupId, name = "中班", startTime = "16:00", endTime = "00:00", colorHex = "#FF9800", sortOrder = 1))
            definitionDao.insert(ShiftDefinitionEntity(groupId = groupId, name = "夜班", startTime = "00:00", endTime = "08:00", colorHex = "#9C27B0", sortOrder = 2))
            // A rest entry is a definition whose start and end times are both 00:00, rather than a
            // separate kind of row.
            definitionDao.insert(ShiftDefinitionEntity(groupId = groupId, name = "休息", startTime = "00:00", endTime = "00:00", colorHex = "#4CAF50", sortOrder = 3))
            // 添加默认成员
            memberDao.insert(ShiftMemberEntity(groupId = groupId, name = "张三", position = "组长", sortOrder = 0))
            memberDao.insert(ShiftMemberEntity(groupId = groupId, name = "李四", position = "组员", sortOrder = 1))
            memberDao.insert(ShiftMemberEntity(groupId = groupId, name = "王五", position = "组员", sortOrder = 2))
            memberDao.insert(ShiftMemberEntity(groupId = groupId, name = "赵六", position = "组员", sortOrder = 3))
        }

        // 行政班
        if ("行政班" !in existingNames) {
            // Each block checks its own name, so missing templates are recreated on their own
            // while templates that already exist are left untouched.
            val groupId = groupDao.insert(
                ShiftGroupEntity(name = "行政班", colorHex = "#4CAF50", note = "适合办公室/日常工作日")
            )
            definitionDao.insert(ShiftDefinitionEntity(groupId = groupId, name = "行政班", startTime = "09:00", endTime = "18:00", colorHex = "#4A7FE8", sortOrder = 0))
            definitionDao.insert(ShiftDefinitionEntity(groupId = groupId, name = "休息", startTime = "00:00", endTime = "00:00", colorHex = "#4CAF50", sortOrder = 1))
            memberDao.insert(ShiftMemberEntity(groupId = groupId, name = "管理员", position = "", sortOrder = 0))
            memberDao.insert(ShiftMemberEntity(groupId = groupId, name = "员工", position = "", sortOrder = 1))
            memberDao.insert(ShiftMemberEntity(groupId = groupId, name = "实习生", position = "", sortOrder = 2))
        }

        // 两班倒
        if ("两班倒" !in existingNames) {
            val groupId = groupDao.insert(
                ShiftGroupEntity(name = "两班倒", colorHex = "#FF9800", note = "适合零售/服务业/12小时班")
            )
            // The night shift ends at an earlier clock time than it starts, so its end falls on
            // the following day.
            definitionDao.insert(ShiftDefinitionEntity(groupId = groupId, name = "白班", startTime = "08:00", endTime = "20:00", colorHex = "#4A7FE8", sortOrder = 0))
            definitionDao.insert(ShiftDefinitionEntity(groupId = groupId, name = "夜班", startTime = "20:00", endTime = "08:00", colorHex = "#9C27B0", sortOrder = 1))
            definitionDao.insert(ShiftDefinitionEntity(groupId = groupId, name = "休息", startTime = "00:00", endTime = "00:00", colorHex = "#4CAF50", sortOrder = 2))
            memberDao.insert(ShiftMemberEntity(groupId = groupId, name = "甲班", position = "", sortOrder = 0))
            memberDao.insert(ShiftMemberEntity(groupId = groupId, name = "乙班", position = "", sortOrder = 1))
        }
    }

    // ===== 班次定义管理 =====

    fun getDefinitionsForGroup(groupId: Long): Flow<List<ShiftDefinitionEntity>> {
        return definitionDao.getByGroupFlow(groupId)
    }

    fun createDefinition(
        groupId: Long,
        name: String,
        startTime: String,
        endTime: String,
        colorHex: String
    ) {
        viewModelScope.launch {
            // sortOrder is not passed, so new definitions take the entity's default value instead
            // of being placed after the existing ones.
            definitionDao.insert(
                ShiftDefinitionEntity(
                    groupId = groupId,
                    name = name,
                    startTime = startTime,
                    endTime = endTime,
                    colorHex = colorHex
                )
            )
        }
    }

    fun updateDefinition(def: ShiftDefinitionEntity) {
        viewModelScope.launch {
            definitionDao.update(def)
        }
    }

    fun deleteDefinition(def: ShiftDefinitionEntity) {
        viewModelScope.launch {
            definitionDao.delete(def)
        }
    }

    // ===== 成员管理 =====

    fun getMembersForGroup(groupId: Long): Flow<List<ShiftMemberEntity>> {
        return memberDao.getByGroupFlow(groupId)
    }

    fun createMember(groupId: Long, name: String, position: String) {
        viewModelScope.launch {
            // Like createDefinition, this leaves sortOrder at the entity default.
            memberDao.insert(
                ShiftMemberEntity(
                    groupId = groupId,
                    name = name,
                    position = position
                )
            )
        }
    }

    fun updateMember(member: ShiftMemberEntity) {
        viewModelScope.launch {
            memberDao.update(member)
        }
    }

    fun deleteMember(member: ShiftMemberEntity) {
        viewModelScope.launch {
            memberDao.delete(member)
        }
    }

    // ===== 轮班模式管理 =====

    fun getPatternsForGroup(groupId: Long): Flow<List<ShiftPatternEntity>> {
        return patternDao.getByGroupFlow(groupId)
    }

    /**
     * This one-shot read must be called from a coroutine, unlike getMembersSync and
     * getDefinitionsSync, which block the calling thread.
     */
    suspend fun getPatternsSync(groupId: Long): List<ShiftPatternEntity> {
        return patternDao.getByGroup(groupId)
    }

    /**
     * orderJson is stored exactly as given; it is parsed only later, by parseOrderJson during
     * batch generation, so a malformed value is not caught here.
     */
    fun createPattern(groupId: Long, memberId: Long, name: String, orderJson: String) {
        viewModelScope.launch {
            patternDao.insert(
                ShiftPatternEntity(
                    groupId = groupId,
                    name = name,
                    memberId = memberId,
                    orderJson = orderJson
                )
            )
        }
    }

    fun deletePattern(pattern: ShiftPatternEntity) {
        viewModelScope.launch {
            patternDao.delete(pattern)
        }
    }

    // 批量生成轮班记录
    fun batchGenerateFromPattern(
        groupId: Long,
        pattern: ShiftPatternEntity,
        startDate: String,
        endDate: String,
        overwrite: Boolean = false,
        onResult: (Boolean, Int) -> Unit
    ) {
        // The callback reports (success, number of records written); every failure path reports
        // (false, 0), whether the order is empty, a member conflict is found or an exception is
        // thrown.
        viewModelScope.launch {
            try {
                val order = parseOrderJson(pattern.orderJson)
                if (order.isEmpty()) {
                    onResult(false, 0)
                    return@launch
                }

                val start = LocalDate.parse(startDate)
                val end = LocalDate.parse(endDate)
                // The range includes both ends, so equal dates give one day. If endDate is before
                // startDate the count is zero or negative, the loop does not run, and the call
                // reports (true, 0) after inserting an empty list.
                val totalDays = ChronoUnit.DAYS.between(start, end).toInt() + 1

                // 如果不覆盖，先检查是否有冲突
                if (!overwrite) {
                    // Any existing record for this member anywhere in the range blocks the whole
                    // batch; records of other members in the same group are ignored.
                    val existing = recordDao.getByMonth(groupId, startDate, endDate)
                    val conflict = existing.filter { it.memberId == pattern.memberId }
                    if (conflict.isNotEmpty()) {
                        onResult(false, 0)
                        return@launch
                    }
                } else {
                    // 覆盖模式：先删除已有记录
                    recordDao.deleteByMemberAndDateRange(groupId, pattern.memberId, startDate, endDate)
                }

                // 批量生成
                val records = mutableListOf<ShiftRecordEntity>()
                for (i in 0 until totalDays) {
                    val date = start.plusDays(i.toLong())
                    val dateStr = date.format(DateTimeFormatter.ISO_LOCAL_DATE)
                    // The order repeats through the range. For example, order [3,5,7] over 7 days
                    // gives shift ids 3,5,7,3,5,7,3.
                    val shiftId = order[i % order.size]

                    records.add(
                        ShiftRecordEntity(
                            groupId = groupId,
                            memberId = pattern.memberId,
                            shiftId = shiftId,
                            date = dateStr,
                            isTemplate = false,
                            note = "周期:${pattern.name}"
                        )
                    )
                }

                // All records are built first and inserted in one call, so a conflict or parse
                // failure that happens earlier writes nothing.
                recordDao.insertAll(records)
                onResult(true, records.size)
            } catch (e: Exception) {
                onResult(false, 0)
            }
        }
    }

    // ===== 排班记录 =====

    fun getRecordsForMonth(groupId: Long, yearMonth: String): Flow<List<ShiftRecordEntity>> {
        // yearMonth must be in year-dash-month form. It is parsed here directly, not inside a
        // coroutine, so a bad value throws to the caller. The last day comes from lengthOfMonth,
        // which gives the 29th for February in a leap year.
        val firstDay = "$yearMonth-01"
        val lastDay = LocalDate.parse(firstDay).withDayOfMonth(
            LocalDate.parse(firstDay).lengthOfMonth()
        ).format(DateTimeFormatter.ISO_LOCAL_DATE)
        return recordDao.getByMonthFlow(groupId, firstDay, lastDay)
    }

    fun saveRecord(
        groupId: Long,
        memberId: Long,
        shiftId: Long,
        date: String,
        swapWithName: String? = null,
        note: String = "",
        existingRecordId: Long? = null
    ) {
        // A member may have at most one record per date. A new save is dropped without notice if
        // one exists, and an edit is dropped if that member already has a different record on that
        // date.
        viewModelScope.launch {
            // 检查该成员当天是否已有记录
            val existing = recordDao.getByMemberAndDate(groupId, memberId, date)

            // 如果已存在且不是当前编辑的记录，拒绝添加
            if (existing != null && existing.id != existingRecordId) {
                return@launch
            }

            // On an edit, the stored row keeps its own date and groupId; only member, shift, swap
            // name and note change. The date argument is used only in the duplicate check above.
            if (existingRecordId != null && existingRecordId > 0) {
                // 有有效ID的编辑操作
                val existingRecord = recordDao.getById(existingRecordId)
                if (existingRecord != null) {
                    recordDao.update(
                        existingRecord.copy(
                            memberId = memberId,
                            shiftId = shiftId,
                            swapWithName = swapWithName,
                            note = note
                        )
                    )
                    // If existingRecordId is positive but no row with that id is found, control
                    // falls through and a new record is inserted instead.
                    return@launch
                }
            }

            // 新建记录
            recordDao.insert(
                ShiftRecordEntity(
                    groupId = groupId,
                    memberId = memberId,
                    shiftId = shiftId,
                    date = date,
                    swapWithName = swapWithName,
                    note = note
                )
            )
        }
    }

    fun updateRecord(record: ShiftRecordEntity) {
        viewModelScope.launch {
            recordDao.update(record)
        }
    }

    fun deleteRecord(record: ShiftRecordEntity) {
        viewModelScope.launch {
            recordDao.delete(record)
        }
    }

    // 获取班次使用情况（该班次被引用的记录数）
    fun getRecordCountForShift(shiftId: Long, onResult: (Int) -> Unit) {
        viewModelScope.launch {
            // The count query is made through the definition DAO even though it counts records.
            onResult(definitionDao.getRecordCountByShift(shiftId))
        }
    }

    // 检查指定日期是否已有记录
    fun checkExistingRecord(
        groupId: Long,
        memberId: Long,
        date: String,
        onResult: (ShiftRecordEntity?) -> Unit
    ) {
        viewModelScope.launch {
            // Passes null to the callback when the member has no record on that date.
            val record = recordDao.getByMemberAndDate(groupId, memberId, date)
            onResult(record)
        }
    }

    // ===== 模板状态 =====

    @Deprecated("请使用 createPattern + batchGenerateFromPattern")
    private val _templateState = MutableStateFlow(TemplateState())
    /**
     * Read-only view of the deprecated template state; only the methods below change it.
     */
    val templateState: StateFlow<TemplateState> = _templateState.asStateFlow()

    // 初始化模板（已废弃）
    @Deprecated("请使用 createPattern")
    fun initTemplate(groupId: Long) {
        viewModelScope.launch {
            val definitions = definitionDao.getByGroup(groupId)
            val members = memberDao.getByGroup(groupId)

            // The default cycle is the group's definitions in the order the DAO returns them, and
            // every member starts at position 0.
            val defaultOrder = definitions.map { it.id }
            val defaultStartPositions = members.associate { it.id to 0 }

            _templateState.value = TemplateState(
                order = defaultOrder,
                memberStartPositions = defaultStartPositions
            )
        }
    }

    // 更新模板顺序（已废弃）
    @Deprecated("请使用 createPattern")
    fun updateTemplateOrder(order: List<Long>) {
        // Replacing the whole state value through copy lets StateFlow collectors see the change.
        _templateState.value = _templateState.value.copy(order = order)
    }

    // 更新成员起始位置（已废弃）
    @Deprecated("请使用 createPattern")
    fun updateMemberStartPosition(memberId: Long, position: Int) {
        // A mutable copy is changed rather than the current map, so the old state object is never
        // modified and the new value is a distinct map.
        val currentMap = _templateState.value.memberStartPositions.toMutableMap()
        currentMap[memberId] = position
        _templateState.value = _templateState.value.copy(memberStartPositions = currentMap)
    }

    // 应用循环规律一键生成（已废弃）
    @Deprecated("请使用 batchGenerateFromPattern")
    fun applyTemplate(groupId: Long, startDate: String, endDate: String) {
        viewModelScope.launch {
            val template = _templateState.value
            // Does nothing until initTemplate or updateTemplateOrder has set a non-empty order.
            if (template.order.isEmpty()) return@launch

            val start = LocalDate.parse(startDate)
            val end = LocalDate.parse(endDate)
            val totalDays = ChronoUnit.DAYS.between(start, end).toInt() + 1
            val cycleLength = template.order.size

            // 先删除该日期范围内的记录
            recordDao.deleteByDateRange(groupId, startDate, endDate)

            // 为每个成员逐天生成排班记录
            for (i in 0 until totalDays) {
                val currentDate = start.plusDays(i.toLong())
                val dateStr = currentDate.format(DateTimeFormatter.ISO_LOCAL_DATE)

                for ((memberId, startPos) in template.memberStartPositions) {
                    // The start position shifts where each member enters the cycle. With order
                    // [a,b,c] and startPos 1, days 0, 1 and 2 get b, c and a.
                    val position = (startPos + i) % cycleLength
                    val shiftId = template.order[position]
                    // Records are inserted one by one and marked isTemplate true, so a failure
                    // partway leaves the range partly filled.
                    recordDao.insert(
                        ShiftRecordEntity(
                            groupId = groupId,
                            memberId = memberId,
                            shiftId = shiftId,
                            date = dateStr,
                            isTemplate = true
                        )
                    )
                }
            }
        }
    }

    // ===== 辅助方法 =====

    private fun parseOrderJson(orderJson: String): List<Long> {
        return try {
            // 格式: [1,2,3,4]
            val content = orderJson.trim('[', ']', ' ')
            if (content.isEmpty()) emptyList()
            else content.split(",").map { it.trim().toLong() }
        } catch (e: Exception) {
            // Any piece that is not a number, including an empty piece from a doubled comma, makes
            // the whole order empty, which batchGenerateFromPattern then reports as (false, 0).
            emptyList()
        }
    }

    // 同步获取成员列表
    fun getMembersSync(groupId: Long): List<ShiftMemberEntity> {
        // Blocks the calling thread until the DAO query returns.
        return runBlockingOrNull {
            memberDao.getByGroup(groupId)
        } ?: emptyList()
    }

    // 同步获取班次定义列表
    fun getDefinitionsSync(groupId: Long): List<ShiftDefinitionEntity> {
        // Same blocking read as getMembersSync, for definitions.
        return runBlockingOrNull {
            definitionDao.getByGroup(groupId)
        } ?: emptyList()
    }

    // 辅助方法：阻塞当前线程直到获取到数据
    private fun <T> runBlockingOrNull(block: suspend () -> T): T? {
        // runBlocking rethrows any exception from block, so null is returned only when block
        // itself returns null; the callers above turn that into an empty list.
        var result: T? = null
        kotlinx.coroutines.runBlocking { result = block() }
        return result
    }
}
