/*
 * Draws a row of five dropdown filters over a list of mistake records (time, subject, type, status
 * and sort), and can be used directly as a composable lambda. Each dropdown pairs a clickable
 * label with a menu. Tapping the label sets that menu's expanded flag, and choosing an option
 * writes the option string into the matching filter state and clears the flag. Every filter value
 * and expanded flag is a caller-owned MutableState, so selections survive recomposition and are
 * visible to the caller. Subject and type options come from the current mistakes list; the other
 * three menus use fixed option lists.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrano.zltx.data.local.KidMistakeEntity

/**
 * Each filter state stores the selected option text itself. The values "全部", "全部科目" and "按时间 ↓"
 * act as defaults that switch the labels back to their generic captions.
 */
class FilterBarContent(
    private val timeFilter: MutableState<String>,
    private val timeMenuExpanded: MutableState<Boolean>,
    private val subjectFilter: MutableState<String>,
    private val subjectMenuExpanded: MutableState<Boolean>,
    private val mistakes: State<List<KidMistakeEntity>>,
    private val typeFilter: MutableState<String>,
    private val typeMenuExpanded: MutableState<Boolean>,
    private val statusFilter: MutableState<String>,
    private val statusMenuExpanded: MutableState<Boolean>,
    private val sortOrder: MutableState<String>,
    private val sortMenuExpanded: MutableState<Boolean>,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(6.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {

            val statusColors = statusColors

            // While the filter is "全部" the label shows the plain caption; otherwise it shows the
            // selection, for example "近7天 ⌄". The label therefore also tells the user the current
            // choice.
            val timeLabel = if (timeFilter.value == "全部") "时间 ⌄" else "${timeFilter.value} ⌄"
            Box {
                Text(
                    text = timeLabel,
                    modifier = Modifier
                        .clickable { timeMenuExpanded.value = true }
                        .padding(horizontal = 4.dp),
                    color = colorSkyBlue,
                    fontSize = 13.sp
                )
                // Dismissing the menu, for example by tapping outside it, only collapses it and
                // leaves timeFilter unchanged.
                DropdownMenu(
                    expanded = timeMenuExpanded.value,
                    onDismissRequest = { timeMenuExpanded.value = false }
                ) {
                    // These are fixed time ranges, and only the chosen string is stored. Any code
                    // that reads timeFilter must match these exact literals.
                    listOf("全部", "今天", "昨天", "近7天", "近30天", "本月", "本年").forEach { option ->
                        DropdownMenuItem(
                            text = { Text(option) },
                            onClick = {
                                timeFilter.value = option
                                timeMenuExpanded.value = false
                            }
                        )
                    }
                }
            }

            Box {
                val subjectLabel = if (subjectFilter.value == "全部科目") "科目 ⌄" else "${subjectFilter.value} ⌄"
                Text(
                    text = subjectLabel,
                    modifier = Modifier
                        .clickable { subjectMenuExpanded.value = true }
                        .padding(horizontal = 4.dp),
                    color = colorSkyBlue,
                    fontSize = 13.sp
                )
                DropdownMenu(
                    expanded = subjectMenuExpanded.value,
                    onDismissRequest = { subjectMenuExpanded.value = false }
                ) {
                    // The block is keyed on the list value, so the subject options are rebuilt
                    // only when the mistakes list changes, not on every recomposition.
                    val subjectList = remember(mistakes.value) {
                        // Blank subjects are dropped so that no empty menu entry appears.
                        val list = listOf("全部科目") + mistakes.value.map { it.subject }.distinct().filter { it.isNotBlank() }
                        // toSet removes duplicates, and sorted applies natural String order to
                        // every entry, including "全部科目". The sentinel is therefore ordered among
                        // the subjects rather than pinned to the top.
                        list.toSet().sorted()
                    }
                    subjectList.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(option) },
                            onClick = {
                                subjectFilter.value = option
                                subjectMenuExpanded.value = false
                            }
                        )
                    }
                }
            }

            Box {
                val typeLabel = if (typeFilter.value == "全部") "类型 ⌄" else "${typeFilter.value} ⌄"
                Text(
                    text = typeLabel,
                    modifier = Modifier
                        .clickable { typeMenuExpanded.value = true }
                        .padding(horizontal = 4.dp),
                    color = colorSkyBlue,
                    fontSize = 13.sp
                )
                DropdownMenu(
                    expanded = typeMenuExpanded.value,
                    onDismissRequest = { typeMenuExpanded.value = false }
                ) {
                    // This list is not remembered, so it is rebuilt on each recomposition while
                    // the menu is open. Each record contributes its comma-separated errorType
                    // tags, or its subject when errorType is blank. For example, errorType "计算,
                    // 审题" yields "计算" and "审题", and a blank errorType with subject "数学" yields
                    // "数学". After distinct, entries keep the order in which they were first seen.
                    val typeList = listOf("全部") +
                        mistakes.value.flatMap { m ->
                            if (m.errorType.isNotBlank()) m.errorType.split(",").mapNotNull { n -> n.trim().takeIf { it.isNotEmpty() } }
                            else listOf(m.subject)
                        }.map { it.trim() }.filter { it.isNotBlank() }.distinct()
                    typeList.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(option) },
                            onClick = {
                                typeFilter.value = option
                                typeMenuExpanded.value = false
                            }
                        )
                    }
                }
            }

            // The status label follows the same rule as the time label: the generic caption
            // appears only while the value is "全部".
            val statusLabel = if (statusFilter.value == "全部") "状态 ⌄" else "${statusFilter.value} ⌄"
            Box {
                Text(
                    text = statusLabel,
                    modifier = Modifier
                        .clickable { statusMenuExpanded.value = true }
                        .padding(horizontal = 4.dp),
                    color = colorSkyBlue,
                    fontSize = 13.sp
                )
                DropdownMenu(
                    expanded = statusMenuExpanded.value,
                    onDismissRequest = { statusMenuExpanded.value = false }
                ) {
                    // Only these three values are ever written to statusFilter by this menu.
                    listOf("全部", "待复习", "已复习").forEach { option ->
                        DropdownMenuItem(
                            text = { Text(option) },
                            onClick = {
                                statusFilter.value = option
                                statusMenuExpanded.value = false
                            }
                        )
                    }
                }
            }

            // The default descending order shows the generic "排序 ⌄" caption. Picking "按时间 ↑" makes
            // the label read "按时间 ↑ ⌄".
            val sortLabel = if (sortOrder.value == "按时间 ↓") "排序 ⌄" else "${sortOrder.value} ⌄"
            Box() {
                Text(
                    text = sortLabel,
                    modifier = Modifier
                        .clickable { sortMenuExpanded.value = true }
                        .padding(horizontal = 4.dp),
                    color = colorSkyBlue,
                    fontSize = 13.sp
                )
                DropdownMenu(
                    expanded = sortMenuExpanded.value,
                    onDismissRequest = { sortMenuExpanded.value = false }
                ) {
                    // There are two sort directions, and the arrow characters are part of the
                    // stored value. Any comparison against sortOrder must use these same strings.
                    listOf("按时间 ↓", "按时间 ↑").forEach { option ->
                        DropdownMenuItem(
                            text = { Text(option) },
                            onClick = {
                                sortOrder.value = option
                                sortMenuExpanded.value = false
                            }
                        )
                    }
                }
            }
        }
    }
}
