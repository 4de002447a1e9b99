/*
 * Turns a child's mistake records, their review logs and the previous period's mistakes into one
 * ReportData. buildReport first computes the headline counts and returns a placeholder report when
 * there are no mistakes. Otherwise it derives per-subject summaries, week-over-week comparisons,
 * next-week advice, error-type and review-speed distributions, fragile types, repeated mistakes
 * and items at risk of being forgotten. A mistake counts as mastered only when its reviewStatus is
 * exactly "mastered"; any other status counts as pending.
 */
package app.ui.screens

import com.norrano.zltx.data.local.KidMistakeEntity
import com.norrano.zltx.data.local.KidReviewLogEntity

internal object MistakeReportBuilder {
    /**
     * Pure apart from reading the system clock for forget risk, so calling it again with the same
     * lists later can only change the forgetRisk entries.
     */
    fun buildReport(
        mistakes: List<KidMistakeEntity>,
        reviewLogs: List<KidReviewLogEntity>,
        prevMistakes: List<KidMistakeEntity>
    ): ReportData {
        val totalCount = mistakes.size
        val masteredCount = mistakes.count { it.reviewStatus == "mastered" }
        val pendingCount = totalCount - masteredCount
        // Integer percentage that truncates: 3 mastered out of 7 gives 300 / 7 = 42.
        val masteryRate = if (totalCount == 0) 0 else masteredCount * 100 / totalCount
        // Pending items that have been reviewed at least once; reported as concernCount.
        val frozenCount = mistakes.count { it.reviewStatus != "mastered" && it.reviewCount > 0 }

        // Logs are grouped once by mistakeId, so the forget-risk step can look each mistake up by
        // its id instead of rescanning all logs.
        val logMap = reviewLogs.groupBy { it.mistakeId }

        // The report always covers the whole range
        val startDate = ""
        val endDate = ""

        // With no mistakes, the per-type and per-subject steps would produce empty lists, so a
        // fixed report with placeholder messages and an all-zero SpeedDistribution is returned
        // instead.
        if (totalCount == 0) {
            val dateRange = if (startDate.isNotEmpty()) "$startDate - $endDate" else "全部"
            return ReportData(
                dateRange, totalCount, masteredCount, pendingCount, masteryRate, frozenCount,
                emptyList(), progressItems = listOf("暂无对比数据"), concernItems = listOf("暂无异常项"),
                suggestions = listOf("暂无数据，请先在「检查」页面记录错题，报告会自动生成"),
                subjectRates = emptyList(),
                errorTypeDist = emptyList(),
                speedDist = SpeedDistribution(0, 0, 0, 0, 0, 0),
                stubbornTypes = emptyList(),
                frequentMistakes = emptyList(),
                forgetRisk = emptyList()
            )
        }

        // Because startDate is empty, the label is always the whole-range text.
        val dateRange = if (startDate.isNotEmpty()) "$startDate - $endDate" else "全部"

        val subjectReports = mistakes.groupBy { it.subject }.map { (subject, list) ->
            val total = list.size
            val mastered = list.count { it.reviewStatus == "mastered" }
            val rate = if (total == 0) 0 else mastered * 100 / total
            // maxByOrNull keeps the first group with the highest pending count, so ties go to the
            // type met first; if everything is mastered, all counts are 0 and the first type is
            // still chosen.
            val worstType = list.groupBy { it.errorType }.maxByOrNull { it.value.count { m -> m.reviewStatus != "mastered" } }?.key ?: ""
            // Repeats the grouping to attach the pending count, e.g. a type with 4 unmastered
            // items gets the suffix with 4.
            val worstDetail = if (worstType.isEmpty()) "" else list.groupBy { it.errorType }.maxByOrNull { it.value.count { m -> m.reviewStatus != "mastered" } }?.let {
                val p = it.value.count { m -> m.reviewStatus != "mastered" }
                "$worstType（未掌握 $p 个）"
            } ?: ""
            // A type-specific tip from the table wins; only when subject and worst type have no
            // entry does the rate decide, e.g. 25% falls in the first band, 45% in the second and
            // 70% in the last.
            val typeSugg = suggestionsBySubject[subject]?.get(worstType)
            val suggestion = when {
                typeSugg != null -> typeSugg
                rate < 30 -> "建议每天抽查一遍"
                rate < 60 -> "建议周末做专项训练"
                else -> "继续保持"
            }
            SubjectReport(subject, total, mastered, rate, worstType, worstDetail, suggestion)
        }

        val comparisons = mutableListOf<String>()
        val gravestones = mutableListOf<String>()
        // Comparison and concern lines are built only when previous data exists; otherwise both
        // lists stay empty and get placeholders at the end.
        if (prevMistakes.isNotEmpty()) {
            val prevMastered = prevMistakes.count { it.reviewStatus == "mastered" }
            // Example: 4 mastered before and 6 now gives diff 2 and a progress line; 6 before and
            // 4 now gives a concern line with 2.
            val diff = masteredCount - prevMastered
            if (diff > 0) comparisons.add("本周掌握${masteredCount}个，比上周多${diff}个")
            if (diff < 0) gravestones.add("本周掌握${masteredCount}个，比上周少${-diff}个")

            val typeProg = mistakes.groupBy { it.errorType }
            val prevTypeProg = prevMistakes.groupBy { it.errorType }
            // Types that were not fully mastered last week but are fully mastered now
            typeProg.forEach { (type, weekItems) ->
                val prevItems = prevTypeProg[type] ?: emptyList()
                val prevR = prevItems.count { it.reviewStatus == "mastered" }
                val weekReviewed = weekItems.count { it.reviewStatus == "mastered" }
                // A type absent last week has prevItems empty, so 0 < 0 fails and it is never
                // reported as newly mastered.
                if (prevR < prevItems.size && weekReviewed == weekItems.size) {
                    comparisons.add("${type}全部掌握 ✅")
                }
            }

            typeProg.forEach { (type, weekItems) ->
                val weekReviewed = weekItems.count { it.reviewStatus == "mastered" }
                val weekTotal = weekItems.size
                // weekTotal is never 0 for a groupBy group, so this effectively fires for every
                // type with no mastered item.
                if (weekTotal > 0 && weekReviewed == 0) {
                    gravestones.add("${type}错误率100%")
                }
            }
        }

        val nextWeekSuggestions = mutableListOf<String>()
        // The lowest-rate subject drives the advice, with ties going to the first subject in
        // grouping order; no advice is added when its rate is 60 or more.
        val worstSubject = subjectReports.minByOrNull { it.rate }
        worstSubject?.let {
            val weak = it.worstType
            val weakRate = it.rate
            val sugg = it.suggestion
            val sub = it.subject
            if (weakRate < 60) {
                if (weak.isNotEmpty()) {
                    nextWeekSuggestions.add("重点攻克${sub}·${weak}，$sugg")
                } else {
                    nextWeekSuggestions.add("${sub}整体掌握率${weakRate}%，$sugg")
                }
                if (pendingCount > 0) {
                    val learnRate = if (totalCount > 0) maxOf(masteredCount / maxOf(totalCount, 1).coerceAtLeast(1), 1) else 1
                    // Raises the overall rate by 30 points, capped at 100: 45% gives 75%, 80%
                    // gives 100%.
                    val target = (masteryRate + 30).coerceAtMost(100)
                    val days = pendingCount / learnRate
                    nextWeekSuggestions.add("目标：掌握率从${masteryRate}%提升至${target}%，预计${days}天完成")
                }
            }
        }

        val subjColors = mapOf("语文" to 0xFF534AB7L, "数学" to 0xFF185FA5L, "英语" to 0xFF0F6E56L, "科学" to 0xFF378ADDL)
        // Subjects without a colour entry reuse the first subject's value.
        val subjectMasteryRates = subjectReports.map { SubjectMasteryRate(it.subject, it.rate, subjColors[it.subject] ?: 0xFF534AB7L) }

        val allTypeStats = mistakes.groupBy { it.errorType }.map { (type, items) ->
            val m = items.count { it.reviewStatus == "mastered" }
            val r = if (items.isEmpty()) 0 else m * 100 / items.size
            // Share of all mistakes as a fraction from 0 to 1, not a percentage: 3 of 12 gives
            // 0.25.
            val p = if (totalCount == 0) 0f else items.size.toFloat() / totalCount.toFloat()
            ErrorTypeStat(type, items.size, m, r, p)
        }.sortedByDescending { it.count }

        // Mastered with at most one review counts as once; mastered with 2 or 3 reviews counts as
        // twice.
        val onceCount = mistakes.count { it.reviewStatus == "mastered" && it.reviewCount <= 1 }
        val twiceCount = mistakes.count { it.reviewStatus == "mastered" && it.reviewCount in 2..3 }
        // Everything else falls here, including every pending item and mastered items with 4 or
        // more reviews, so the three counts always add up to totalCount.
        val stubbornCount = mistakes.count { !(it.reviewStatus == "mastered" && it.reviewCount < 4) }
        val onceRate = if (totalCount == 0) 0 else onceCount * 100 / totalCount
        val twiceRate = if (totalCount == 0) 0 else twiceCount * 100 / totalCount
        val stubbornRate = if (totalCount == 0) 0 else stubbornCount * 100 / totalCount
        val speedDistribution = SpeedDistribution(onceCount, twiceCount, stubbornCount, onceRate, twiceRate, stubbornRate)

        val topFragileTypes = mistakes.groupBy { it.errorType }.map { (type, items) ->
            val pending = items.count { it.reviewStatus != "mastered" }
            val avgReviews = if (items.isEmpty()) 0f else items.map { it.reviewCount }.average().toFloat()
            val subject = items.firstOrNull()?.subject ?: ""
            TypeSummary(type, subject, avgReviews, items.size, pending)
        }.filter { it.avgReviews >= 2.0f || it.pending > 0 }
            .sortedWith(
                compareByDescending<TypeSummary> { it.pending }
                    .thenByDescending { it.avgReviews }
                    .thenBy { it.count }
            )
            .take(3)

        // Mistakes with identical content text are treated as one repeated mistake; only content
        // seen at least twice qualifies, ranked by frequency and then by fewer mastered.
        val topFrequentMistakes = mistakes.groupBy { it.content }
            .filter { it.value.size >= 2 }
            .map { (content, items) ->
                val mastered = items.count { it.reviewStatus == "mastered" }
                val pending = items.count { it.reviewStatus != "mastered" }
                FrequentMistake(content, items.size, mastered, pending)
            }
            .sortedWith(
                compareByDescending<FrequentMistake> { it.count }
                    .thenBy { it.mastered }
            )
            .take(5)

        // Mastered items whose last review is more than 14 days ago
        val now = System.currentTimeMillis()
        val forgetRiskItems = mistakes.filter { it.reviewStatus == "mastered" }
            .map { item ->
                val logItems = logMap[item.id] ?: emptyList()
                val lastLog = logItems.maxByOrNull { l -> l.timestamp }
                // The latest log wins; without logs it falls back to masteredAt, then
                // lastReviewAt, then createdAt.
                val lastReviewTime = lastLog?.timestamp
                    ?: item.masteredAt
                    ?: item.lastReviewAt
                    ?: item.createdAt
                // Whole days, truncated: 15.9 days becomes 15 and passes the filter below, while
                // exactly 14 days is excluded.
                val daysSince = ((now - lastReviewTime) / 86_400_000L).toInt()
                Triple(item, daysSince, lastReviewTime)
            }
            .filter { l -> l.second > 14 }
            .sortedByDescending { it.second }
            .take(5)
            .map { (item, daysSince, _) ->
                ForgetRiskItem(item.content, item.subject, daysSince)
            }

        return ReportData(
            periodLabel = dateRange,
            totalErrors = totalCount,
            masteredCount = masteredCount,
            pendingCount = pendingCount,
            masteryRate = masteryRate,
            concernCount = frozenCount,
            subjectReports = subjectReports,
            progressItems = if (comparisons.isEmpty()) listOf("暂无对比数据") else comparisons,
            concernItems = if (gravestones.isEmpty()) listOf("暂无异常项") else gravestones,
            suggestions = if (nextWeekSuggestions.isEmpty()) listOf("当前表现良好，继续保持") else nextWeekSuggestions,
            subjectRates = subjectMasteryRates,
            errorTypeDist = allTypeStats,
            speedDist = speedDistribution,
            stubbornTypes = topFragileTypes,
            frequentMistakes = topFrequentMistakes,
            forgetRisk = forgetRiskItems
        )
    }

    /**
     * Keyed by subject, then by error type; buildReport looks it up with a subject's worst type,
     * and a miss on either key falls back to the rate-based advice.
     */
    private val suggestionsBySubject = mapOf(
        "语文" to mapOf(
            "生字" to "建议每天听写5个生字，错字抄写3遍",
            "组词" to "建议用生字卡片组词练习，每天10组",
            "造句" to "建议每天选2个词口头造句再写下来",
            "阅读" to "建议每天做1篇阅读理解，标出关键句",
            "作文" to "建议每周写1篇小练笔，家长批改后修改"
        ),
        "数学" to mapOf(
            "计算" to "建议每天做20道口算题，计时5分钟",
            "应用题" to "建议每天做2道应用题，先画线段图再列式",
            "几何" to "建议用实物拼接图形，培养空间想象力"
        ),
        "英语" to mapOf(
            "单词" to "建议每天听写10个单词，配合拼读法记忆",
            "语法" to "建议整理语法错题本，归纳规则后做专项练习",
            "阅读" to "建议每天朗读1篇短文，培养语感"
        ),
        "科学" to mapOf(
            "概念" to "建议用思维导图整理知识点，每天复习1章",
            "实验" to "建议在家复现简单实验，加深理解"
        )
    )
}
