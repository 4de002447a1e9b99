package app.ui.screens

import androidx.compose.animation.c_2
import androidx.compose.animation.e_2
import androidx.compose.animation.i_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CheckboxKt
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.SimpleTodoEntity
import com.norrano.zltx.viewmodel.MainViewModel
import kotlin.jvm.internal.Lambda

/**
 * Row content for one SimpleTodoEntity: a checkbox, the title, and an extra label when the title
 * is long. entity and viewModel are captured only to build the toggle action.
 */
class CheckInItemContent(val entity: SimpleTodoEntity, val viewModel: MainViewModel) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(it: ColumnScope, composer: Composer, changed: Int) {
        // A skipped pass emits nothing below, so the previously composed row stays unchanged.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1430569840, changed, -1, "com.norrano.zltx.ui.screens.CheckInScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CheckInScreen.kt:316)")
        }
        val companion = Modifier.Companion
        val f = 12f
        val rowModifier = companion.fillMaxWidth().padding(horizontal = Dp(f), vertical = Dp(f))
        val policy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
        val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(rowModifier)
        val nodeCompanion = ComposeUiNode.Companion
        val constructor = ComposeUiNode.Constructor
        // Stops before any node is created or reused when the applier is not an Applier.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // A new row node is built only while inserting. On recomposition the existing node is
        // reused and updated in place.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val nodeComposer = Updater.constructor_impl(composer)
        val setKeyHash = i_2.a(nodeCompanion, nodeComposer, policy, nodeComposer, localMap)
        // The key-hash step runs on first insertion, or when the remembered value no longer
        // matches the current hash.
        if (nodeComposer.inserting || nodeComposer.rememberedValue() != compositeKeyHash) {
            c_2.b(compositeKeyHash, nodeComposer, compositeKeyHash, setKeyHash)
        }
        Updater.set_impl_2(nodeComposer, materialized, ComposeUiNode.SetModifier)
        // The checkbox state comes from entity.isCompleted. Toggling goes through ToggleTodoAction
        // rather than local state.
        CheckboxKt.Checkbox(entity.isCompleted, ToggleTodoAction(entity, viewModel), companion.size(Dp(20f)), false, null, null, composer, 384, 56)
        SpacerKt.Spacer(companion.width(Dp(10f)), composer, 6)
        val title = entity.title
        val titleSp = 14.sp
        val titleColor: Color
        // Each branch opens a replace group with its own key, so flipping completion swaps groups
        // instead of reusing the other branch's slots.
        if (entity.isCompleted) {
            composer.startReplaceGroup(-110757481)
            titleColor = MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).onSurface.copy(alpha = 0.4f)
        } else {
            composer.startReplaceGroup(-110755890)
            titleColor = MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).onSurface
        }
        composer.endReplaceGroup()
        // The title is held to one line and ellipsized. A completed item also gets a line-through
        // and the 0.4 alpha color chosen above.
        TextKt.Text__4IGK_g(title, null, titleColor, titleSp, null, null, null, 0L, if (entity.isCompleted) TextDecoration.LineThrough else TextDecoration.None, null, 0L, TextOverflow.Ellipsis, false, 1, 0, null, null, composer, 3072, 3120, 120562)
        // This group opens whether or not the label is shown, so slot positions stay the same when
        // the title length crosses the threshold.
        composer.startReplaceGroup(-110745284)
        // Length counts UTF-16 chars: a 13-character title shows the label, a 12-character one
        // does not.
        if (entity.title.length > 12) {
            val widthSpacerSp = SpacedTextHelper.widthSpacerSp(4, companion, composer, 6, 11)
            TextKt.Text__4IGK_g("展开", null, MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).primary, widthSpacerSp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058)
        }
        // closes the open groups and the row node, then reports whether tracing is on
        if (e_2.b(composer)) {
            traceEventEnd()
        }
    }
}
