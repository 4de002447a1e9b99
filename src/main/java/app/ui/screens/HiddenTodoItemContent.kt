package app.ui.screens

import androidx.compose.animation.c_2
import androidx.compose.animation.i_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.TodoEntity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Lambda

class HiddenTodoItemContent(
    val todo: TodoEntity,
    val isOverdue: Boolean,
    val dimmed: Boolean,
    val onClick: () -> Unit,
    val textColor: Long,
    val date: LocalDate?
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(it: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(277817536, changed, -1, "com.norrano.zltx.ui.screens.HiddenTodoItem.<anonymous> (PrivateEventScreen.kt:273)")
        }
        val companion = Modifier.Companion
        val rowModifier = companion.fillMaxWidth().padding(horizontal = Dp(12f), vertical = Dp(10f))
        val nodeCompanion = ComposeUiNode.Companion
        val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
        val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val rowLocalMap = composer.currentCompositionLocalMap
        val rowMaterialized = composer.materializeModifier(rowModifier)
        val rowConstructor = ComposeUiNode.Constructor
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(rowConstructor)
        } else {
            composer.useNode()
        }
        val rowComposer = Updater.constructor_impl(composer)
        val rowSetKeyHash = i_2.a(nodeCompanion, rowComposer, rowPolicy, rowComposer, rowLocalMap)
        if (rowComposer.inserting || rowComposer.rememberedValue() != rowKeyHash) {
            c_2.b(rowKeyHash, rowComposer, rowKeyHash, rowSetKeyHash)
        }
        Updater.set_impl_2(rowComposer, rowMaterialized, ComposeUiNode.SetModifier)
        val instance = RowScopeInstance
        val marker = if (todo.isCompleted) "✓" else if (isOverdue) "⚠" else "○"
        // dimmed turns the marker gray whatever its status. Otherwise the marker is always the
        // fixed purple.
        val markerColor = if (dimmed) Color.Gray else Color(0xFF9C27B0)
        val f = 8f
        TextKt.Text__4IGK_g(marker, companion.padding(end = Dp(f)), markerColor, 14.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056)
        // weight(1f) gives the column the width left over by the marker and the button, which
        // keeps the button at the trailing edge.
        val columnModifier = with(instance) { companion.weight(1f) }
        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val columnLocalMap = composer.currentCompositionLocalMap
        val columnMaterialized = composer.materializeModifier(columnModifier)
        val columnConstructor = ComposeUiNode.Constructor
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // As with the row, a column node is created only while inserting and reused otherwise.
        if (composer.inserting) {
            composer.createNode(columnConstructor)
        } else {
            composer.useNode()
        }
        val columnComposer = Updater.constructor_impl(composer)
        val columnSetKeyHash = i_2.a(nodeCompanion, columnComposer, columnPolicy, columnComposer, columnLocalMap)
        if (columnComposer.inserting || columnComposer.rememberedValue() != columnKeyHash) {
            c_2.b(columnKeyHash, columnComposer, columnKeyHash, columnSetKeyHash)
        }
        Updater.set_impl_2(columnComposer, columnMaterialized, ComposeUiNode.SetModifier)
        // dimmed strikes the title through. Without it no decoration is passed, and the title
        // stays on one line.
        TextKt.Text__4IGK_g(todo.title, null, textColor, 14.sp, null, null, null, 0L, if (dimmed) TextDecoration.LineThrough else null, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3072, 122610)
        val date2 = date
        // Parts are appended in a fixed order: date, due time, overdue, completed. With a null
        // date, dueTime "09:30" and isOverdue set, the result is " 09:30 · 已过期", with a leading
        // space.
        val sb = StringBuilder()
        if (date2 != null) {
            sb.append(date2.format(DateTimeFormatter.ofPattern("MM月dd日")))
        }
        if (todo.dueTime != null) {
            sb.append(" " + todo.dueTime)
        }
        if (isOverdue) {
            sb.append(" · 已过期")
        }
        if (todo.isCompleted) {
            sb.append(" · 已完成")
        }
        val string = sb.toString()
        composer.startReplaceGroup(-767586372)
        if (string.length > 0) {
            val sp = 11.sp
            // The color lookup sits in its own group because MaterialTheme is read only when the
            // row is not dimmed.
            composer.startReplaceGroup(-767581142)
            val detailColor = if (dimmed) Color.Gray.copy(alpha = 0.5f) else MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).onSurfaceVariant
            composer.endReplaceGroup()
            TextKt.Text__4IGK_g(string, null, detailColor, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
        }
        composer.endReplaceGroup()
        // This closes the column. The second endNode after the button closes the row.
        composer.endNode()
        // Padding is 8dp horizontal and 4dp vertical. The button passes onClick through unchanged.
        ButtonKt.TextButton(onClick, null, false, null, null, null, null, PaddingValues(Dp(f), Dp(4f)), null, ButtonContentLambdas.content, composer, 817889280, 382)
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
